// Stand-in for the ad SDK's app-event listener binder.
package ads.client;

public interface AppEventListenerBinder {
    void onAppEvent(String name, String info);
}
