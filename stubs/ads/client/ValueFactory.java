// Stand-in for the ad SDK's injection factory (ValueFactory).
package ads.client;

public interface ValueFactory {
    Object get();
}
