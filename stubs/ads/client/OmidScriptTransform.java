// Stand-in for the ad SDK's OMID script loader: the script is the given HTML.
package ads.client;

import common.futures.FutureUtil;

public class OmidScriptTransform implements AsyncTransform<Object, String> {
    final String html;

    public OmidScriptTransform(NativeAssetParser parser, String html) {
        this.html = html;
    }

    @Override
    public AsyncResult<String> unwrap(Object ignored) {
        return FutureUtil.immediate(html);
    }
}
