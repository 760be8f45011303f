// Stand-in for the ad SDK's response for one ad format.
package ads.client;

public class FormatResponse {
    public String responseJson;
}
