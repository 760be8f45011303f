/*
 * Caches one renderer per key, building an endpoint, an observer and a renderer together the first
 * time a key is requested.
 */
package ads.client;

import android.content.Context;

import java.util.HashMap;

public final class RendererCache {
    public HashMap<RendererKey, AdRenderer<? extends BaseAd>> renderers = new HashMap<>();

    public final <AdT extends BaseAd> AdRenderer<AdT> getOrCreate(
            RendererKey config, Context context, AdLoadCallback onAdLoaded, AdResponseParser<AdT> parser) {
        // Later calls with an equal key return the cached renderer and ignore their context,
        // callback and parser arguments.
        AdRenderer<AdT> renderer = (AdRenderer<AdT>)this.renderers.get(config);
        if (renderer == null) {
            AdEndpoint adEndpoint = new AdEndpoint(EndpointFactory.create(config, context));
            RendererObserver rendererObserver = new RendererObserver<>(adEndpoint, onAdLoaded, parser);
            renderer = new AdRenderer<>(adEndpoint, rendererObserver);
            this.renderers.put(config, renderer);
        }

        return renderer;
    }
}
