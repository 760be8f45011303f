// Stand-in for the ad SDK's key store client.
package ads.client;

import android.content.Context;

public class StoreClient {
    public StoreClient(Context context, ClientConfig config, Store store, KeyData key) {
    }
}
