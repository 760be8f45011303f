// Stand-in for the ad SDK's key data message.
package ads.client;

public final class KeyDataProto {
    public enum MaterialType {
        SYMMETRIC
    }
}
