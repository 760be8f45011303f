// Stand-in for the ad SDK's media byte source.
package ads.client;

import android.net.Uri;
import java.io.IOException;

public interface ByteSource {
    int read(byte[] buffer, int offset, int readLength) throws IOException;

    long open(SourceSpec spec) throws IOException;

    void close() throws IOException;

    Uri getUri();
}
