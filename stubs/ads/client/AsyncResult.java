// Stand-in for the ad SDK's listenable future.
package ads.client;

import java.util.concurrent.CompletionStage;
import java.util.concurrent.Future;

public interface AsyncResult<V> extends Future<V>, CompletionStage<V> {
}
