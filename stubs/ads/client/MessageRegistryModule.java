// Stand-in for the ad SDK's message-registry module.
package ads.client;

public final class MessageRegistryModule {
    public static Registry provideRegistry(Provider<Registry> provider) {
        return provider.get();
    }

    public interface Registry {
        void registerHandler(String path, Object handler);
    }
}
