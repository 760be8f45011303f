// Stand-in for the ad SDK's ad response.
package ads.client;

public class AdResponse {
    public FormatResponse nativeFormat;
}
