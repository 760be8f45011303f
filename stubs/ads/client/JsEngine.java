// Stand-in for the ad SDK's JavaScript engine.
package ads.client;

import org.json.JSONObject;

public interface JsEngine {
    AsyncResult<JSONObject> invoke(String function, JSONObject argument);
}
