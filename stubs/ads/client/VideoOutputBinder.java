// Stand-in for the ad SDK's video output binder (a type only).
package ads.client;

public interface VideoOutputBinder {
}
