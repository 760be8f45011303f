// Stand-in for the ad SDK's native-ad assets assembler: it gives the read assets as they are.
package ads.client;

import java.util.concurrent.Callable;
import org.json.JSONObject;

public class NativeAssetsAssembler implements Callable<NativeAssets> {
    final AsyncResult<?> assets;

    public NativeAssetsAssembler(NativeAssetLoader loader, AsyncResult<?> assets, AsyncResult<?> images,
            AsyncResult<?> appIcon, AsyncResult<?> secondaryImage, AsyncResult<?> attribution, JSONObject json,
            AsyncResult<?> video, AsyncResult<?> omidScript, AsyncResult<?> customAssets) {
        this.assets = assets;
    }

    @Override
    public NativeAssets call() throws Exception {
        return (NativeAssets) assets.get();
    }
}
