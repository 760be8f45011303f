// Stand-in for the ad SDK's ad listener proxy.
package ads.client;

import android.os.IBinder;

public class AdListenerProxy implements AdListenerBinder {
    public AdListenerProxy(IBinder remote) {
    }
}
