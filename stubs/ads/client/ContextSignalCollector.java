// Stand-in for the ad SDK's context signal collector.
package ads.client;

import android.content.Context;
import java.util.concurrent.Executor;

public class ContextSignalCollector {
    public ContextSignalCollector(Context context, Executor executor, SignalSource signals, AdEnvironment environment) {
    }
}
