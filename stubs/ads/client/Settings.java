// Stand-in for the ad SDK's settings message.
package ads.client;

public class Settings {
    public static final Settings defaultInstance = new Settings();
}
