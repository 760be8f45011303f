// Stand-in for the ad SDK's store client configuration (a type only).
package ads.client;

public interface ClientConfig {
}
