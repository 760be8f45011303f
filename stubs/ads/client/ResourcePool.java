// Stand-in for the ad SDK's pool of reusable resources.
package ads.client;

public interface ResourcePool<T> {
    AsyncResult<T> acquire();

    void ensureCapacity(int size);
}
