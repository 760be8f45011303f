// Stand-in for the ad SDK's video playback host.
package ads.client;

public class PlaybackHost {
    public PlaybackSession session;
}
