// Stand-in for the ad SDK's client version message.
package ads.client;

public class ClientVersionInfo {
    public static final ClientVersionInfo DEFAULT_INSTANCE = new ClientVersionInfo();
    public int primaryVersion;
    public int secondaryVersion;
    public int buildType;

    public Builder newBuilder() {
        return new Builder(new ClientVersionInfo());
    }

    public static class Builder extends GeneratedProto.BaseBuilder<ClientVersionInfo, Builder> {
        Builder(ClientVersionInfo instance) {
            super(instance);
        }

        public void setPrimaryVersion(int version) {
            instance.primaryVersion = version;
        }

        public void setSecondaryVersion(int version) {
            instance.secondaryVersion = version;
        }

        public void setBuildType(int buildType) {
            instance.buildType = buildType;
        }
    }
}
