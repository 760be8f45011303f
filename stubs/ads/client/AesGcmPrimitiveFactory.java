// Stand-in for the ad SDK's AES-GCM primitive factory: no cipher is made here.
package ads.client;

import java.security.GeneralSecurityException;

public class AesGcmPrimitiveFactory extends PrimitiveCreator {
    public AesGcmPrimitiveFactory(Class<?> primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public Object createPrimitive(Object key) throws GeneralSecurityException {
        throw new GeneralSecurityException("AES-GCM is not available here");
    }
}
