// Stand-in for the ad SDK's int validator.
package ads.client;

public interface IntValidator {
    boolean isValid(int value);
}
