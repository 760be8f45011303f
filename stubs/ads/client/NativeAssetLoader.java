// Stand-in for the ad SDK's native-ad asset loader.
package ads.client;

public class NativeAssetLoader {
    public NativeAssetParser assetParser;
    public NativeAssetParser customAssetLoader;
    public ListeningExecutor executor;
}
