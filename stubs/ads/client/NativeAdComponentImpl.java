// Stand-in for the ad SDK's generated native-ad component.
package ads.client;

import android.content.Context;
import org.json.JSONObject;

public abstract class NativeAdComponentImpl implements NativeAdComponent {
    public ClickListenerModule clickModule;
    public Provider<MessageRegistryModule.Registry> registryProvider;
    public Provider<Context> contextProvider;
    public Provider<?> configProvider;
    public Provider<EngineHolder> engineHolder;
    public Provider<AssetsHolder> assetsHolder;

    public interface EngineHolder {
        void setEngine(JsEngine engine);
    }

    public interface AssetsHolder {
        void setAssets(JSONObject assets);
    }
}
