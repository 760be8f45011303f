// Stand-in for the ad SDK's typed object value (a type only).
package ads.client;

public interface TypedObject {
}
