// Stand-in for the ad SDK's string size helper.
package common.text;

public final class StringSizes {
    public static int lengthPlus(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }
}
