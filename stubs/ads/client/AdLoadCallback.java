// Stand-in for the ad SDK's ad-loaded callback (a type only).
package ads.client;

public interface AdLoadCallback {
}
