// Stand-in for the ad SDK's injection provider (InstanceProvider).
package ads.client;

public interface InstanceProvider<T> {
    T get();
}
