/*
 * Wraps a stream so that at most a given number of bytes can be read from it, and returns -1 once
 * that budget is spent even if the source holds more.
 */
package app.oblanex.session;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
  public final InputStream source;
  public long remaining;
  private static String[] strings;
  public LimitedInputStream(InputStream inputStream, long limit) {
  source = inputStream;
    remaining = limit;
  }

  @Override
  public final void close() throws IOException {
    super.close();
    source.close();
    // After close the budget is zero, so later reads return -1 without touching the source.
    remaining = 0L;
  }

  @Override
  public final int read()
      throws IOException {
    if (remaining <= 0L) {
      return -1;
    }
    // The budget is charged before the read, so a source that hits its end still uses up one byte
    // of the budget.
    remaining--;
    return source.read();
  }

  @Override
  public final int read(
      byte[] buffer, int offset, int byteCount)
      throws IOException {
    if (remaining <= 0L) {
      return -1;
    }
    // The requested count is clamped to the budget; for example, 8192 bytes asked with 100 left
    // reads at most 100. The int cast cannot overflow because the minimum never exceeds byteCount.
    long maxBytes = Math.min(byteCount, remaining);
    byteCount = source.read(buffer, offset, (int) maxBytes);
    if (byteCount != -1) {
      remaining -= (long) byteCount;
    }
    return byteCount;
  }
}
