// Stand-in for the ad SDK's response-code verifier.
package ads.client;

public interface CodeVerifier {
    boolean isKnownCode(int code);
}
