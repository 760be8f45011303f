// Stand-in for the ad SDK's hash types.
package ads.client;

public enum HashType {
    SHA1, SHA256, SHA512
}
