// Stand-in for the ad SDK's ad shield; its flag is off here, so no session is made.
package ads.client;

import android.content.Context;
import android.os.ConditionVariable;

public class AdShield {
    public static final ConditionVariable initLock = new ConditionVariable();
    public static ShieldSession session;
    public Boolean enabled;
    public ContextHolder contextHolder;

    public static class ContextHolder {
        public Context context;
    }
}
