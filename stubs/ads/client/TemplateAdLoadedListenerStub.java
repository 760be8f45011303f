// Stand-in for the ad SDK's template-ad listener binder stub: there is no ad service, so no listener.
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

public final class TemplateAdLoadedListenerStub {
    public static IInterface asInterface(IBinder binder) {
        return null;
    }
}
