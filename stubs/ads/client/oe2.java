// Stand-in for the ad SDK's initialisation entry point (obfuscated oe2): there is no ad service to
// start, so it reports the status to the listener at once.
package ads.client;

import android.content.Context;

public final class oe2 {
    private static final oe2 INSTANCE = new oe2();

    public static oe2 b() {
        return INSTANCE;
    }

    public void a(Context context, String appId, c.d.b.a.a.t.c_2 listener) {
        if (listener != null) {
            listener.a(new c.d.b.a.a.t.b_2());
        }
    }
}
