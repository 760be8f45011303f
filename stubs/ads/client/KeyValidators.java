// Stand-in for the ad SDK's key checks: no crypto here, so every key passes.
package ads.client;

public final class KeyValidators {
    public static void validateVersion(int version) {
    }

    public static void validateAesKeySize(int size) {
    }
}
