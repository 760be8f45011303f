// Stand-in for the ad SDK's factory of cipher primitives.
package ads.client;

import java.security.GeneralSecurityException;

public abstract class PrimitiveCreator {
    public PrimitiveCreator(Class<?> primitiveClass) {
    }

    public abstract Object createPrimitive(Object key) throws GeneralSecurityException;
}
