// Stand-in for the ad SDK's futures that are already done.
package ads.client;

public class ImmediateResult<V> extends BaseFuture<V> {
    public ImmediateResult(V value) {
        complete(value);
    }

    public static class Failed<V> extends BaseFuture<V> {
        public Failed(Throwable error) {
            completeExceptionally(error);
        }
    }
}
