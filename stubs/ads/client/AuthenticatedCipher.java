// Stand-in for the ad SDK's authenticated cipher primitive.
package ads.client;

import java.security.GeneralSecurityException;

public interface AuthenticatedCipher {
    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;
}
