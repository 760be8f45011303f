// Stand-in for the ad SDK's runtime singleton.
package ads.internal;

import ads.common.time.DefaultClock;
import java.util.Map;
import org.json.JSONObject;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final DefaultClock clock = new DefaultClock();
    public final Utils utils = new Utils();

    public static final class Utils {
        public JSONObject mapToJson(Map<String, ?> map) {
            return new JSONObject(map);
        }
    }
}
