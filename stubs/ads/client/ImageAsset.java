// Stand-in for the ad SDK's native-ad image asset (a type only).
package ads.client;

public interface ImageAsset {
}
