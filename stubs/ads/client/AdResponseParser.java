// Stand-in for the ad SDK's ad response parser (a type only).
package ads.client;

public interface AdResponseParser<T> {
}
