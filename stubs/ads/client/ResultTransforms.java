// Stand-in for the ad SDK's future transforms.
package ads.client;

import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;

public final class ResultTransforms {
    @SuppressWarnings("unchecked")
    public static AsyncResult transform(AsyncResult input, AsyncTransform transform, Executor executor) {
        BaseFuture<Object> result = new BaseFuture<>();
        input.thenComposeAsync(value -> {
            try {
                return transform.unwrap(value);
            } catch (Exception e) {
                throw new CompletionException(e);
            }
        }, executor).whenComplete((value, error) -> {
            if (error == null) {
                result.complete(value);
            } else {
                result.completeExceptionally((Throwable) error);
            }
        });
        return result;
    }
}
