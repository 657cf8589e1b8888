/*
 * Walks a ByteString one byte at a time, from index zero up to the size captured at construction,
 * and throws NoSuchElementException once every byte has been read.
 */
package ads.internal;

import java.util.NoSuchElementException;

public final class ByteIterator extends AppContext {
  public final ByteString source;
  public int position = 0;
  public final int size;
  private static String[] strings;

  public ByteIterator(ByteString string) {
    super();
    this.source = string;
    this.size = string.size();
  }

  @Override
  public final boolean hasNext() {
    return position < size;
  }

  @Override
  public final byte nextByte() {
    int pos = this.position;
    if (pos >= size)
      throw new NoSuchElementException();
    this.position = pos + 1;
    return source.byteAt(pos);
  }
}
