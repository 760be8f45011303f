// Stand-in for the ad SDK's native-ad custom asset (a type only).
package ads.client;

public interface CustomAsset {
}
