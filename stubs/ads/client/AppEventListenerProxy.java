// Stand-in for the ad SDK's app-event listener proxy: no binder call is made here.
package ads.client;

import android.os.IBinder;

public class AppEventListenerProxy implements AppEventListenerBinder {
    public AppEventListenerProxy(IBinder remote) {
    }

    @Override
    public void onAppEvent(String name, String info) {
    }
}
