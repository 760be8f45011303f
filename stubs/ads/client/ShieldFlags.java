// Stand-in for the ad SDK's ad shield flags (a type only).
package ads.client;

public interface ShieldFlags {
}
