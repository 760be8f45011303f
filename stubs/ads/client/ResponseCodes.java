// Stand-in for the ad SDK's response codes: no code is known here.
package ads.client;

public final class ResponseCodes {
    public enum Code {
        ;

        public static Code forValue(int value) {
            return null;
        }
    }
}
