// Stand-in for the ad SDK's MP4 movie box.
package ads.client;

public interface MovieBox extends Mp4Box, BoxContainer {
}
