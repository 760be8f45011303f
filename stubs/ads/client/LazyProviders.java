// Stand-in for the ad SDK's lazy providers; a provider is already lazy.
package ads.client;

public final class LazyProviders {
    public static <T> Provider<T> lazy(Provider<T> provider) {
        return provider;
    }
}
