// Stand-in for the ad SDK's ad event logger.
package ads.client;

public interface AdEventLogger {
    void modify(Object modifier);

    void logEvent(AdEvent event);
}
