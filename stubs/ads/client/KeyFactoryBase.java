// Stand-in for the ad SDK's key factory base.
package ads.client;

public abstract class KeyFactoryBase<F, K> {
}
