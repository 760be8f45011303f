// Stand-in for the ad SDK's message parser (a type only).
package ads.client;

public interface MessageParser<T> {
}
