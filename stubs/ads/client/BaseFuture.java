// Stand-in for the ad SDK's future, built on CompletableFuture.
package ads.client;

import java.util.concurrent.CompletableFuture;

public class BaseFuture<V> extends CompletableFuture<V> implements ObservableFuture<V> {
    public static class Trusted<V> extends BaseFuture<V> {
        public boolean set(V value) {
            return complete(value);
        }

        public boolean setException(Throwable throwable) {
            return completeExceptionally(throwable);
        }
    }
}
