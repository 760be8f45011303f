// Stand-in for the ad SDK's AEAD primitive (a type only).
package ads.client;

public interface AeadCipher {
}
