// Stand-in for the ad SDK's injection factory (InstanceFactory).
package ads.client;

public interface InstanceFactory {
    Object get();
}
