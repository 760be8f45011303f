// Stand-in for the ad SDK's holder of a worker executor.
package ads.client;

import java.util.concurrent.ExecutorService;

public class WorkerHost {
    public ExecutorService worker;
}
