// Stand-in for the ad SDK's proto extension registry.
package ads.client;

public class ProtoExtensionRegistry {
    public static ProtoExtensionRegistry empty() {
        return new ProtoExtensionRegistry();
    }
}
