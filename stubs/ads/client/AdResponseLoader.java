// Stand-in for the ad SDK's loader of one ad format.
package ads.client;

import java.util.List;

public interface AdResponseLoader<T> {
    boolean canHandle(SlotRequest request, AdResponse response);

    AsyncResult<List<AsyncResult<T>>> loadAds(SlotRequest request, AdResponse response);
}
