// Stand-in for the ad SDK's key store (a type only).
package ads.client;

public interface Store {
}
