/*
 * Encrypts with the primary primitive of a PrimitiveGroup and puts that primary's identifier bytes
 * in front of the output.
 */
package ads.client;

import java.security.GeneralSecurityException;

import support.util.CommonUtils;

public final class ConcatenatingCipher implements AuthenticatedCipher {
    public final PrimitiveGroup<AuthenticatedCipher> primitives;

    @Override
    public final byte[] encrypt(byte[] pt, byte[] aad)
            throws GeneralSecurityException {
        // The output is the identifier bytes followed by the ciphertext, and the other entries of
        // the group play no part here.
        return CommonUtils.concat(new byte[][]{primitives.primary.getIdentifier(), ((AuthenticatedCipher) primitives.primary.primitive).encrypt(pt, aad)});
    }

    public ConcatenatingCipher(PrimitiveGroup<AuthenticatedCipher> primitives) {
        this.primitives = primitives;
    }
}
