// Stand-in for the ad SDK's base ad (a type only).
package ads.client;

public interface BaseAd {
}
