// Stand-in for the ad SDK's context module.
package ads.client;

import android.content.Context;

public final class ContextModule {
    public static Context provideContext(Provider<Context> provider) {
        return provider.get();
    }
}
