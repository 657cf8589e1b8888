/*
 * Presents a ByteString as an fd by forwarding each byte read and the size to it.
 */
package c.g.a.c.j.c;

import ads.internal.ByteString;

public final class gd implements fd {
  public final ByteString a;

  public gd(ByteString source) {
    this.a = source;
  }

  @Override
  public final byte a(int index) {
    return a.byteAt(index);
  }

  @Override
  public final int size() {
    return a.size();
  }
}
