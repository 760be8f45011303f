// Stand-in for the ad SDK's ad shield info task: there is no shield here, so the info is empty.
package ads.client;

import java.util.concurrent.Callable;

public class InfoCallable implements Callable<ShieldInfo> {
    public InfoCallable(InfoLoader loader) {
    }

    @Override
    public ShieldInfo call() {
        return new ShieldInfo();
    }
}
