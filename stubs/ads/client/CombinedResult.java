// Stand-in for the ad SDK's future that runs a task once a group of futures is done.
package ads.client;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class CombinedResult<V> extends BaseFuture<V> {
    public CombinedResult(ResultGroup group, boolean allMustSucceed, Executor executor, Callable<V> task) {
        group.all.whenCompleteAsync((ignored, error) -> {
            if (error != null && allMustSucceed) {
                completeExceptionally(error);
                return;
            }
            try {
                complete(task.call());
            } catch (Exception e) {
                completeExceptionally(e);
            }
        }, executor);
    }
}
