// Stand-in for the ad SDK's info record (a type only).
package ads.client;

public interface InfoRecord {
}
