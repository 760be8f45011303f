// Stand-in for the ad SDK's MP4 data source over a buffer.
package ads.client;

import java.nio.ByteBuffer;

public class BufferDataSource {
    public BufferDataSource(ByteBuffer buffer) {
    }
}
