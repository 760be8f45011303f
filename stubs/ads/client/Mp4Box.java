// Stand-in for the ad SDK's MP4 box (a type only).
package ads.client;

public interface Mp4Box {
}
