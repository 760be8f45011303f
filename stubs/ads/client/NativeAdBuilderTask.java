// Stand-in for the ad SDK's task that reads a native ad's assets from its JSON.
package ads.client;

import java.util.concurrent.Callable;
import org.json.JSONObject;

public class NativeAdBuilderTask implements Callable<NativeAssets> {
    final JSONObject json;

    public NativeAdBuilderTask(NativeAssetLoader loader, SlotRequest request, AdResponse response, JSONObject json) {
        this.json = json;
    }

    @Override
    public NativeAssets call() {
        return new NativeAssets(json);
    }
}
