// Stand-in for the ad SDK's set of network request events.
package ads.client;

public class NetworkRequestEvents {
    public NetworkRequestEvents(AdEvent willRequest, AdEvent didRespond, AdEvent failed) {
    }
}
