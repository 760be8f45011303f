// Stand-in for the ad SDK's proto message base (a third one).
package ads.client;

public class ProtoMessage {
    public static class Builder {
        public ProtoMessage instance;
        public boolean needsCopy;

        public Builder(ProtoMessage instance) {
            this.instance = instance;
        }

        public void copyInstance() {
        }

        public ProtoMessage build() {
            return instance;
        }
    }
}
