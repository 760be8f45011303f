// Stand-in for the ad SDK's clock.
package ads.common.time;

public class DefaultClock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
