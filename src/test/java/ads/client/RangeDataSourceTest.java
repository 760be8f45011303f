/*
 * Checks RangeDataSource against in-memory sources: a three-byte header followed by an empty
 * trailer must give all three bytes in one read and then end of input.
 */
package ads.client;

import static org.junit.Assert.*;

import android.net.Uri;

import org.junit.Test;

public class RangeDataSourceTest {

    /** Bytes from an array, then -1 at its end. */
    static ByteSource bytes(final byte[] data) {
        return new ByteSource() {
            int next;

            @Override
            public int read(byte[] buffer, int offset, int readLength) {
                if (next == data.length) return -1;
                // Copies at most what is left, so a request for 8 bytes from the three-byte array
                // returns 3, and the next call returns -1.
                int n = Math.min(readLength, data.length - next);
                System.arraycopy(data, next, buffer, offset, n);
                next += n;
                return n;
            }

            @Override
            public long open(SourceSpec spec) {
                // Reports the whole array length, whatever spec it is given.
                return data.length;
            }

            @Override
            public void close() {
            }

            @Override
            public Uri getUri() {
                return null;
            }
        };
    }

    @Test
    public void headerReadToItsEndKeepsEveryByteWhenTheTrailerIsEmpty() throws Exception {
        RangeDataSource source = new RangeDataSource(bytes(new byte[]{1, 2, 3}), 3, bytes(new byte[0]));
        source.open(new SourceSpec(null, 0, -1, null));
        byte[] buffer = new byte[8];
        assertEquals(3, source.read(buffer, 0, 8));
        assertEquals(3, source.position);
        // The header is used up and the trailer has no bytes, so this read at offset 3 ends the
        // input.
        assertEquals(-1, source.read(buffer, 3, 5));
    }
}
