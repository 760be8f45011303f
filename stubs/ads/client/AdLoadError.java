// Stand-in for the ad SDK's ad load error.
package ads.client;

public class AdLoadError extends Exception {
    public AdLoadError(int errorCode) {
        super("Ad failed to load, error code " + errorCode);
    }
}
