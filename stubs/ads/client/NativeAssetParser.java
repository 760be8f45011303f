// Stand-in for the ad SDK's native-ad asset parser.
package ads.client;

import java.util.List;
import org.json.JSONObject;

public interface NativeAssetParser {
    AsyncResult<List<ImageAsset>> loadImages(JSONObject json, String key);

    AsyncResult<ImageAsset> loadImage(JSONObject json, String key);

    AsyncResult<AttributionAsset> loadAttribution(JSONObject json, String key);

    AsyncResult<VideoAsset> loadVideo(JSONObject json);

    AsyncResult<List<CustomAsset>> loadCustomAssets(JSONObject json, String key);
}
