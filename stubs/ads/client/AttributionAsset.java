// Stand-in for the ad SDK's native-ad attribution asset (a type only).
package ads.client;

public interface AttributionAsset {
}
