// Stand-in for the ad SDK's listening executor.
package ads.client;

import java.util.concurrent.Executor;

public interface ListeningExecutor extends Executor {
}
