// Stand-in for the ad SDK's ad environment (a type only).
package ads.client;

public interface AdEnvironment {
}
