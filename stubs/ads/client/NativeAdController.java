// Stand-in for the ad SDK's native-ad controller.
package ads.client;

import android.webkit.WebView;

public class NativeAdController {
    public WebView adView;
    public DestroyListener destroyListener;

    public interface DestroyListener {
        void onDestroyed();
    }
}
