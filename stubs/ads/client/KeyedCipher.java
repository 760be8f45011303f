// Stand-in for the ad SDK's keyed cipher; no cipher runs here.
package ads.client;

public class KeyedCipher {
    public KeyedCipher(byte[] key, int size) {
    }
}
