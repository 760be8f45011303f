// Stand-in for the ad SDK's native-ad JSON module.
package ads.client;

import org.json.JSONObject;

public class NativeJsonModule {
    public NativeJsonModule(JSONObject json, JsEngine engine) {
    }
}
