// Stand-in for the ad SDK's numbered codes: no code is known here.
package ads.client;

public enum NumberedCode {
    ;

    public static NumberedCode forNumber(int number) {
        return null;
    }
}
