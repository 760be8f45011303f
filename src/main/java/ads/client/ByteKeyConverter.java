/*
 * Turns a CipherKey into a KeyedCipher, built from the key value's bytes and the size from the
 * key's parameters, for the type given to PrimitiveCreator.
 */
package ads.client;

import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class ByteKeyConverter extends PrimitiveCreator {

    public ByteKeyConverter(Class type) {
        super(type);
    }

    @Override
    public final Object createPrimitive(Object obj) throws InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // A ClassCastException results if obj is not a CipherKey.
        CipherKey key = (CipherKey)obj;
        return new KeyedCipher(key.getKeyValue().toByteArray(), key.getParams().getSize());
    }
}
