// Stand-in for the ad SDK's native-ad assets module.
package ads.client;

public class NativeAssetsModule {
    public NativeAssetsModule(NativeAssets assets) {
    }
}
