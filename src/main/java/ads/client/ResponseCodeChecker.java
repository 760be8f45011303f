/*
 * Shared verifier that accepts a code only if ResponseCodes.Code maps it to a non-null entry.
 */
package ads.client;

public final class ResponseCodeChecker implements CodeVerifier {
    public final static CodeVerifier instance;

    static {
        instance = new ResponseCodeChecker();
    }

    @Override
    public final boolean isKnownCode(int code) {
        return ResponseCodes.Code.forValue(code) != null;
    }
}
