// Stand-in for the ad SDK's video controller binder (a type only).
package ads.client;

public interface VideoControllerBinder {
}
