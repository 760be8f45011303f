/*
 * Reads an MP4 movie's duration in milliseconds from a buffer. It finds the first movie box, then
 * the first movie header box inside it. The result is cached once it is positive, and 0 stands for
 * any failure.
 */
package ads.client;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class Mp4DurationReader {
  public long cachedDuration;

  public final long parseDurationMillis(ByteBuffer buffer) {
    MovieHeaderBox headerBox = null;
    // Only a positive cached value skips parsing. Because a failed parse returns 0, the next call
    // tries again.
    long cached = this.cachedDuration;
    if (cached > 0L) {
      return cached;
    }
    try {
      // Keeps IOException valid in the catch clause below.
      if (false) {
        throw (IOException) null;
      }
      // The parse works on a duplicate, so the caller's position and limit stay unchanged. flip
      // makes the bytes up to the current position readable, so the buffer is expected to have
      // just been written.
      ByteBuffer duplicate = buffer.duplicate();
      ((Buffer) duplicate).flip();
      Iterator boxes = new Mp4File(new BufferDataSource(duplicate), BoxParsers.defaultParser).getBoxes().iterator();

      BoxContainer movieBox = null;
      while (true) {
        if (!boxes.hasNext()) {
          break;
        }
        Mp4Box box = (Mp4Box) boxes.next();
        if (box instanceof MovieBox) {
          movieBox = (MovieBox) box;
          break;
        }
      }

      // If there is no movie box, or no header box inside it, a null dereference throws a
      // RuntimeException, and the catch turns that into 0.
      Iterator children = movieBox.getBoxes().iterator();

      while (true) {
        if (!children.hasNext()) {
          break;
        }
        Mp4Box child = (Mp4Box) children.next();
        if (child instanceof MovieHeaderBox) {
          headerBox = (MovieHeaderBox) child;
          break;
        }
      }

      // Multiplying before dividing keeps precision. For example, duration 270000 at timescale
      // 90000 gives 270000 * 1000 / 90000 = 3000 ms. A timescale of 0 throws ArithmeticException,
      // which also yields 0.
      this.cachedDuration = headerBox.duration * 1000L / headerBox.timescale;
      return this.cachedDuration;
    } catch (RuntimeException | IOException e) {
      return 0L;
    }
  }

}
