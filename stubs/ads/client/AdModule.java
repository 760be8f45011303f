// Stand-in for the ad SDK's ad module (a type only).
package ads.client;

public interface AdModule {
}
