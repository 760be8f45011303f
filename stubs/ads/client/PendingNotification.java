// Stand-in for the ad SDK's pending initialisation notification.
package ads.client;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class PendingNotification {
    public InitializationStatus payload;
}
