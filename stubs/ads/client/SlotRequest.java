// Stand-in for the ad SDK's request for one ad slot.
package ads.client;

public class SlotRequest {
    public AdConfig config;
}
