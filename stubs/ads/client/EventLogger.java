// Stand-in for the ad SDK's ad shield event logger.
package ads.client;

public interface EventLogger {
    void log(int eventId, long duration, Exception error);
}
