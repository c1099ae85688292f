/*
 * Copies every byte from an input stream to an output stream through an 8192-byte buffer and
 * returns the total count. Neither stream is closed here. copy narrows the total to an int, and
 * toByteArray gathers a whole stream into memory.
 */
package app.init;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamUtils {

  public static final byte[] EMPTY_BYTES = {};

  // Returns -1 when the copied byte count does not fit in an int.
  public static int copy(InputStream $this$copyToInt, OutputStream output) throws IOException {
    long count = copyLarge($this$copyToInt, output);
    // The copy has already finished at this point. For example, 3,000,000,000 bytes is above
    // 2,147,483,647, so -1 is returned.
    if (count > Integer.MAX_VALUE) {
      return -1;
    }
    return (int) count;
  }

  public static long copyWithBufferSize(InputStream inputStream, OutputStream outputStream, int n) throws IOException {
    // n must be positive. A negative size throws, and a zero-length buffer makes read return 0
    // each time, so the copy loop never ends.
    byte[] buffer = new byte[n];
    return copyWithBuffer(inputStream, outputStream, buffer);
  }

  public static long copyWithBuffer(InputStream inputStream, OutputStream outputStream, byte[] buffer) throws IOException {
    long totalCount = 0L;
    int n;

    // Short reads are handled because only the n bytes just read are written.
    while ((n = inputStream.read(buffer)) != -1) {
      outputStream.write(buffer, 0, n);
      totalCount += (long) n;
    }

    return totalCount;
  }

  public static byte[] toByteArray(InputStream inputStream) throws IOException {
    try (ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
      // The int count is discarded. Only the collected bytes matter here.
      copy(inputStream, buffer);
      return buffer.toByteArray();
    }
  }

  public static long copyLarge(InputStream inputStream, OutputStream outputStream) throws IOException {
    return copyWithBufferSize(inputStream, outputStream, 8192);
  }
}
