/*
 * Immutable holder that pairs an InfoRecord with a JSONObject.
 */
package ads.client;

import org.json.JSONObject;

public final class ResultPair {
    public final InfoRecord info;
    public final JSONObject json;

    public ResultPair(InfoRecord info, JSONObject json) {
        this.info = info;
        this.json = json;
    }

}
