// Stand-in for the ad SDK's video playback session.
package ads.client;

public interface PlaybackSession {
    void stop();

    void release();
}
