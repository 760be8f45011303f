// Stand-in for the ad SDK's service registry.
package ads.core;

public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();
    public RouterHolder pathRouter;

    public interface RouterHolder {
        Router current();
    }

    public interface Router {
        void route(String path);
    }
}
