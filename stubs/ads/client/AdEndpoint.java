// Stand-in for the ad SDK's ad endpoint.
package ads.client;

import android.os.IBinder;

public class AdEndpoint {
    public AdEndpoint(IBinder binder) {
    }
}
