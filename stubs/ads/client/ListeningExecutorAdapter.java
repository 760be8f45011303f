// Stand-in for the ad SDK's executor adapter that hands out futures.
package ads.client;

import java.util.concurrent.Callable;

public abstract class ListeningExecutorAdapter implements ListeningExecutor {
    public abstract <V> AsyncResult<V> submit(Callable<V> task);
}
