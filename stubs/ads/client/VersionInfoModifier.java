// Stand-in for the ad SDK's event modifier adding the client version.
package ads.client;

public class VersionInfoModifier {
    public VersionInfoModifier(ClientVersionInfo version) {
    }
}
