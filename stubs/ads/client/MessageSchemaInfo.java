// Stand-in for the ad SDK's message schema info.
package ads.client;

public class MessageSchemaInfo {
    public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {
    }
}
