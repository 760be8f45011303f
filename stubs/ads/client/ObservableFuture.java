// Stand-in for the ad SDK's observable future.
package ads.client;

public interface ObservableFuture<V> extends AsyncResult<V> {
}
