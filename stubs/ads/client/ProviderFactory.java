// Stand-in for the ad SDK's injection factory (ProviderFactory).
package ads.client;

public interface ProviderFactory {
    Object get();
}
