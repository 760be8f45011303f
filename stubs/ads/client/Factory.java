// Stand-in for the ad SDK's injection factory (Factory).
package ads.client;

public interface Factory {
    Object get();
}
