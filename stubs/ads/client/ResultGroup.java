// Stand-in for the ad SDK's group of futures, done when all of them are.
package ads.client;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;

public class ResultGroup {
    public final CompletableFuture<Void> all;

    ResultGroup(CompletableFuture<Void> all) {
        this.all = all;
    }

    public static ResultGroup of(AsyncResult<?>[] results) {
        return new ResultGroup(CompletableFuture.allOf(
                Arrays.stream(results).map(r -> r.toCompletableFuture()).toArray(CompletableFuture[]::new)));
    }
}
