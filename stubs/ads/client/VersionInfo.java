// Stand-in for the ad SDK's version info.
package ads.client;

public class VersionInfo {
    public int primaryVersion;
    public int secondaryVersion;
    public boolean isClientBuild;
}
