// Stand-in for the ad SDK's ad renderer.
package ads.client;

public class AdRenderer<T> {
    public AdRenderer(AdEndpoint endpoint, RendererObserver<T> observer) {
    }
}
