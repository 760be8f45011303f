// Stand-in for the ad SDK's native-ad assets; here they are the ad's JSON.
package ads.client;

import org.json.JSONObject;

public class NativeAssets {
    final JSONObject content;

    public NativeAssets(JSONObject content) {
        this.content = content;
    }

    public JSONObject getContent() {
        return content;
    }
}
