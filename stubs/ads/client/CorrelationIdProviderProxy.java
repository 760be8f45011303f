// Stand-in for the ad SDK's correlation-id provider proxy.
package ads.client;

import android.os.IBinder;

public class CorrelationIdProviderProxy implements CorrelationIdProviderBinder {
    public CorrelationIdProviderProxy(IBinder remote) {
    }
}
