// Stand-in for the ad SDK's parcelled info.
package ads.client;

public class InfoParcel {
    public InfoParcel(String value, int first, int second, boolean firstFlag, boolean secondFlag) {
    }
}
