// Stand-in for the ad SDK's JSON converter.
package ads.client;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConverter {
    JSONObject toJson(Object obj) throws JSONException;
}
