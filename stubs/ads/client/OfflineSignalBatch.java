// Stand-in for the ad SDK's offline signal batch message.
package ads.client;

public class OfflineSignalBatch {
    public static final OfflineSignalBatch DEFAULT_INSTANCE = new OfflineSignalBatch();
    public String packageName = "";
    public String deviceModel = "";
    public int presenceBits;
    public int failedRequests;
    public int totalRequests;
    public long uploadTime;
    public long lastSuccessfulRequestTime;
    public ProtoList<SignalEntry> signals = new ProtoList<>();

    public Builder newBuilder() {
        return new Builder(new OfflineSignalBatch());
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public static class Builder extends GeneratedProto.BaseBuilder<OfflineSignalBatch, Builder> {
        Builder(OfflineSignalBatch instance) {
            super(instance);
        }
    }

    public static class SignalEntry extends GeneratedProto<SignalEntry, Void> {
        public static final SignalEntry DEFAULT_INSTANCE = new SignalEntry();

        /**
         * Fixed in this stub: each entry reads as a failed request at time 0, where a generated
         * message returns its stored fields.
         */
        public ProtoBoolean getRequestSucceeded() {
            return ProtoBoolean.ENUM_FALSE;
        }

        public long getRequestTime() {
            return 0;
        }

        @Override
        public Object dynamicMethod(int method, Object firstArg, Object secondArg) {
            throw new UnsupportedOperationException();
        }
    }
}
