// Stand-in for the ad SDK's future helpers.
package common.futures;

import ads.client.AsyncResult;
import ads.client.CombinedResult;
import ads.client.ImmediateResult;
import ads.client.ResultGroup;
import java.util.ArrayList;
import java.util.List;

public final class FutureUtil {
    public static <V> AsyncResult<V> immediate(V value) {
        return new ImmediateResult<>(value);
    }

    public static <V> AsyncResult<List<V>> allAsList(List<AsyncResult<V>> results) {
        return new CombinedResult<>(ResultGroup.of(results.toArray(new AsyncResult<?>[0])), true, Runnable::run, () -> {
            List<V> values = new ArrayList<>();
            for (AsyncResult<V> result : results) {
                values.add(result.get());
            }
            return values;
        });
    }
}
