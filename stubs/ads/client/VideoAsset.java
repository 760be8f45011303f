// Stand-in for the ad SDK's native-ad video asset (a type only).
package ads.client;

public interface VideoAsset {
}
