// Stand-in for the ad SDK's injection provider (Provider).
package ads.client;

public interface Provider<T> {
    T get();
}
