// Stand-in for the ad SDK's message marker (a type only).
package ads.client;

public interface MessageLike {
}
