// Stand-in for the ad SDK's ad shield session.
package ads.client;

import android.content.Context;

public class ShieldSession {
    public ShieldSession(Context context, String name) {
    }
}
