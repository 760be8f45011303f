// Stand-in for the ad SDK's AES-GCM key format (a type only).
package ads.client;

public interface AesGcmKeyFormat {
}
