// Stand-in for the ad SDK's MP4 file reader: no MP4 parsing here, so it finds no boxes.
package ads.client;

import java.util.Collections;
import java.util.List;

public class Mp4File implements BoxContainer {
    public Mp4File(BufferDataSource source, BoxParsers parsers) {
    }

    @Override
    public List<Mp4Box> getBoxes() {
        return Collections.emptyList();
    }
}
