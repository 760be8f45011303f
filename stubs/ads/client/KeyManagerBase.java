// Stand-in for the ad SDK's key manager base.
package ads.client;

import java.security.GeneralSecurityException;

public abstract class KeyManagerBase {
    public KeyManagerBase(Class<?> keyClass, PrimitiveCreator primitiveCreator) {
    }

    public abstract String getKeyType();

    public abstract KeyFactoryBase<?, ?> keyFactory();

    public abstract ProtoMessage parseKey(ByteSequence serializedKey);

    public abstract KeyDataProto.MaterialType keyMaterialType();

    public abstract void validateKey(ProtoMessage key) throws GeneralSecurityException;
}
