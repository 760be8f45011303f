// Stand-in for the ad SDK's offline signal configuration (a type only).
package ads.client;

public interface SignalConfig {
}
