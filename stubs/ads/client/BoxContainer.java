// Stand-in for the ad SDK's MP4 box container.
package ads.client;

import java.util.List;

public interface BoxContainer {
    List<Mp4Box> getBoxes();
}
