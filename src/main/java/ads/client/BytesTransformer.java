/*
 * Contract for turning one byte array into another. It may fail with GeneralSecurityException.
 */
package ads.client;

import java.security.GeneralSecurityException;

public interface BytesTransformer {
  public byte[] transform(byte[] input) throws GeneralSecurityException;
}
