// Stand-in for the ad SDK's transform of one ad into a one-element list.
package ads.client;

import common.futures.FutureUtil;
import java.util.Collections;
import java.util.List;

public final class SingleAdWrapper implements AsyncTransform<NativeAd, List<AsyncResult<NativeAd>>> {
    public static final SingleAdWrapper INSTANCE = new SingleAdWrapper();

    @Override
    public AsyncResult<List<AsyncResult<NativeAd>>> unwrap(NativeAd ad) {
        return FutureUtil.immediate(Collections.singletonList(FutureUtil.immediate(ad)));
    }
}
