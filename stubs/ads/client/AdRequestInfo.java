// Stand-in for the ad SDK's ad request info.
package ads.client;

public class AdRequestInfo {
    public AdRequestInfo(SlotRequest request, AdResponse response, Object extras) {
    }
}
