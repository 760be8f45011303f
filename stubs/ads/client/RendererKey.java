// Stand-in for the ad SDK's renderer key (a type only).
package ads.client;

public interface RendererKey {
}
