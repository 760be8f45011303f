// Stand-in for the ad SDK's signal source (a type only).
package ads.client;

public interface SignalSource {
}
