// Stand-in for the ad SDK's native-ad component builder.
package ads.client;

public interface NativeAdComponentBuilder {
    NativeAdComponent create(AdRequestInfo info, NativeAssetsModule assets, NativeJsonModule json);
}
