// Stand-in for the ad SDK's injection provider (ValueSource).
package ads.client;

public interface ValueSource<T> {
    T get();
}
