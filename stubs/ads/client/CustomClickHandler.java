// Stand-in for the ad SDK's custom-click handler.
package ads.client;

import android.content.Context;

public class CustomClickHandler {
    public final Object clickListener;
    public final MessageRegistryModule.Registry messageRegistry;

    public CustomClickHandler(Object clickListener, MessageRegistryModule.Registry messageRegistry, Context context,
            Provider<?> config) {
        this.clickListener = clickListener;
        this.messageRegistry = messageRegistry;
    }
}
