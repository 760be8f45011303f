// Stand-in for the ad SDK's renderer observer.
package ads.client;

public class RendererObserver<T> {
    public RendererObserver(AdEndpoint endpoint, AdLoadCallback callback, AdResponseParser<T> parser) {
    }
}
