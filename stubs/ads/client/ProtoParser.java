// Stand-in for the ad SDK's proto parser (a type only).
package ads.client;

public interface ProtoParser<T> {
}
