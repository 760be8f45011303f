// Stand-in for the ad SDK's ad listener binder (a type only).
package ads.client;

public interface AdListenerBinder {
}
