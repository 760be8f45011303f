// Stand-in for the ad SDK's reader of the preprocessed ad response: no ad server here, so it holds no ads.
package ads.client;

import common.futures.FutureUtil;
import org.json.JSONArray;
import org.json.JSONObject;

public class PreprocessedJsonMapper implements AsyncTransform<JSONObject, JSONArray> {
    public PreprocessedJsonMapper(NativeAdLoader loader, JsEngine engine) {
    }

    @Override
    public AsyncResult<JSONArray> unwrap(JSONObject preprocessed) {
        return FutureUtil.immediate(new JSONArray());
    }
}
