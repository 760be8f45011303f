// Stand-in for the ad SDK's ad shield signal task: there is no shield here, so the signal is empty.
package ads.client;

import java.util.concurrent.Callable;

public class SignalCallable implements Callable<ShieldInfo> {
    public SignalCallable(InfoLoader loader) {
    }

    @Override
    public ShieldInfo call() {
        return new ShieldInfo();
    }
}
