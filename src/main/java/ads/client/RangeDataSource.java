/*
 * Presents two ByteSources as one stream split at offset end, with bytes before end coming from
 * upstream and bytes from end on coming from trailer. open splits the requested range into one
 * spec per side and opens each side that the range touches. read drains upstream up to end and
 * then continues into trailer within the same call.
 */
package ads.client;

import android.net.Uri;

import java.io.IOException;

public final class RangeDataSource implements ByteSource {

    public final ByteSource upstream;

    public final long end;
    public final ByteSource trailer;
    public long position;
    public Uri uri;

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws IOException {
        int bytesRead = 0;
        if (position < end) {
            // Caps the read at the bytes left before end; for example, end 100, position 90 and
            // readLength 32 read at most 10 bytes from upstream.
            bytesRead = upstream.read(buffer, offset, (int) Math.min(readLength, end - position));
            position += bytesRead;
        }

        if (position >= end) {
            int trailerRead = trailer.read(buffer, offset + bytesRead, readLength - bytesRead);
            // At the end of the trailer, -1 is reported only if upstream also gave nothing in this
            // call.
            if (trailerRead == -1) {
                return bytesRead == 0 ? -1 : bytesRead;
            }
            bytesRead += trailerRead;
            position += trailerRead;
        }

        return bytesRead;
    }

    @Override
    public final long open(SourceSpec dataSpec) throws IOException {

        uri = dataSpec.uri;

        SourceSpec spec = null;
        if (dataSpec.position < end) {
            // A length of -1 means unbounded, so the upstream part then runs to end.
            long length = dataSpec.length == -1 ? end - dataSpec.position : Math.min(dataSpec.length, end - dataSpec.position);
            spec = new SourceSpec(dataSpec.uri, dataSpec.position, length, null);
        }

        SourceSpec trailerSpec = null;
        if ((dataSpec.length == -1) || (dataSpec.position + dataSpec.length > end)) {
            // The trailer part starts at end or later; for example, position 90, length 20 and end
            // 100 give offset 100 and length min(20, 10) = 10.
            long offset = Math.max(end, dataSpec.position);
            long length = dataSpec.length == -1 ? -1 : Math.min(dataSpec.length, dataSpec.position + dataSpec.length - end);
            trailerSpec = new SourceSpec(dataSpec.uri, offset, length, null);
        }

        long upstreamLength = spec != null ? upstream.open(spec) : 0;
        long trailerLength = trailerSpec != null ? trailer.open(trailerSpec) : 0;

        position = dataSpec.position;

        // A side of unknown length (-1) makes the total length unknown.
        return upstreamLength == -1 || trailerLength == -1 ? -1 : upstreamLength + trailerLength;
    }

    @Override
    public final void close() throws IOException {
        upstream.close();
        trailer.close();
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    public RangeDataSource(ByteSource upstream, int headerLength, ByteSource trailer) {
        this.upstream = upstream;
        this.end = headerLength;
        this.trailer = trailer;
    }
}
