// Stand-in for the ad SDK's scheduled service configuration (a type only).
package ads.client;

public interface ServiceConfig {
}
