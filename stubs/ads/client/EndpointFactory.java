// Stand-in for the ad SDK's renderer endpoint factory: no ad service to bind to here.
package ads.client;

import android.content.Context;
import android.os.IBinder;

public final class EndpointFactory {
    public static IBinder create(RendererKey key, Context context) {
        return null;
    }
}
