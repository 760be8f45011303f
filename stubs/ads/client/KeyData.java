// Stand-in for the ad SDK's store key data (a type only).
package ads.client;

public interface KeyData {
}
