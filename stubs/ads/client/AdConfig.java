// Stand-in for the ad SDK's ad request configuration.
package ads.client;

public class AdConfig {
    public AdSizeParcel bannerSize;
    public Params params;

    public static final class Params {
        public int adCount;
    }
}
