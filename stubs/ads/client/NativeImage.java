// Stand-in for the ad SDK's native-ad image (a type only).
package ads.client;

public interface NativeImage {
}
