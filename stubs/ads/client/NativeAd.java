// Stand-in for the ad SDK's native ad (a type only).
package ads.client;

public interface NativeAd {
}
