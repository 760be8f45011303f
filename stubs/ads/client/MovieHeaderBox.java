// Stand-in for the ad SDK's MP4 movie header box.
package ads.client;

public class MovieHeaderBox implements Mp4Box {
    public long duration;
    public long timescale;
}
