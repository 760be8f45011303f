/*
 * Key manager for AES-GCM keys. It reports a fixed key type URL and symmetric key material.
 * AeadCipher primitives come from AesGcmPrimitiveFactory, and new keys come from AesGcmKeyFactory.
 * It also parses serialized keys and checks a key's version and key length before the key is used.
 */
package ads.client;

import java.security.GeneralSecurityException;

public final class AesGcmKeyManager extends KeyManagerBase {

    public AesGcmKeyManager() {
        super(AesGcmKeyProto.class, new AesGcmPrimitiveFactory(AeadCipher.class));
    }
    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.AesGcmKey";
    }

    @Override
    public final KeyFactoryBase<AesGcmKeyFormat, AesGcmKeyProto> keyFactory() {
        return new AesGcmKeyFactory(this, AesGcmKeyFormat.class);
    }


    @Override
    public final ProtoMessage parseKey(ByteSequence byteString) {
        ProtoExtensionRegistry registry = ProtoExtensionRegistry.empty();
        // Parsing uses an empty extension registry, so extension fields are not resolved. The cast
        // assumes the result is an AesGcmKeyProto.
        return (AesGcmKeyProto) GeneratedProto.parseFrom(AesGcmKeyProto.DEFAULT_INSTANCE, byteString, registry);
    }
    @Override
    public final KeyDataProto.MaterialType keyMaterialType(){
        return KeyDataProto.MaterialType.SYMMETRIC;
    }


    @Override
    public final void validateKey(ProtoMessage keyProto) throws GeneralSecurityException{
        AesGcmKeyProto key = (AesGcmKeyProto) keyProto;
        // The version is checked first, and then the key value's length in bytes. A failure
        // surfaces as the GeneralSecurityException this method declares.
        KeyValidators.validateVersion(key.getVersion());
        KeyValidators.validateAesKeySize(key.getKeyValue().size());

    }
}
