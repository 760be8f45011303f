// Stand-in for the ad SDK's shared executors.
package ads.client;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor worker = Executors.newCachedThreadPool(new AdWorkerThreadFactory("Default"));
}
