// Stand-in for the ad SDK's asynchronous transform of a future's value.
package ads.client;

public interface AsyncTransform<I, O> {
    AsyncResult<? extends O> unwrap(I input) throws Exception;
}
