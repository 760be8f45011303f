/*
 * Factory that builds a new StoreClient on each get call from four ValueSources, which supply the
 * context, client config, store and key data and are queried in that order.
 */
package ads.client;

import android.content.Context;

public final class StoreClientFactory implements ValueFactory {

    public final ValueSource<Context> contextProvider;
    public final ValueSource<ClientConfig> configProvider;
    public final ValueSource<Store> storeProvider;
    public final ValueSource<KeyData> keyProvider;

    public StoreClientFactory(ValueSource<Context> contextProvider, ValueSource<ClientConfig> configProvider, ValueSource<Store> storeProvider, ValueSource<KeyData> keyProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.keyProvider = keyProvider;
    }

    @Override
    public final Object get() {

        // Each call asks every source again, so the result reflects what those sources return at
        // that moment and no StoreClient is cached here.
        Context context = this.contextProvider.get();
        ClientConfig config = this.configProvider.get();
        Store store = this.storeProvider.get();
        KeyData key = this.keyProvider.get();

        return new StoreClient(context, config, store, key);
    }
}
