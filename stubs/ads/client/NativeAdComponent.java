// Stand-in for the ad SDK's native-ad component.
package ads.client;

public interface NativeAdComponent {
    NativeAd buildAd();
}
