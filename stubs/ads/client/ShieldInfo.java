// Stand-in for the ad SDK's ad shield info message.
package ads.client;

public class ShieldInfo extends ProtoMessage {
    public String data = "";

    public static ProtoMessage.Builder newBuilder() {
        return new ProtoMessage.Builder(new ShieldInfo());
    }

    public static void setData(ShieldInfo info, String data) {
        info.data = data;
    }
}
