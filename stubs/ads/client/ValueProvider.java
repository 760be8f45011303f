// Stand-in for the ad SDK's injection provider (ValueProvider).
package ads.client;

public interface ValueProvider<T> {
    T get();
}
