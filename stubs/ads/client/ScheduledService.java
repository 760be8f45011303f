// Stand-in for the ad SDK's scheduled service.
package ads.client;

import java.util.concurrent.ScheduledExecutorService;

public class ScheduledService {
    public ScheduledService(ExecutorWrapper wrapper, ScheduledExecutorService executor, ServiceConfig config) {
    }
}
