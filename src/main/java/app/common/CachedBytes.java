/*
 * Caches a token's computed bytes behind a weak reference. Subclasses supply computeBytes, and
 * getTokenBytes calls it again only after the collector has cleared the last array.
 */
package app.common;

import java.lang.ref.WeakReference;

public abstract class CachedBytes extends AbstractByteToken {

  public static final WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);
  public WeakReference<byte[]> cachedBytes;

  public CachedBytes(byte[] token) {
    super(token);
    // The shared empty reference makes the first call compute.
    cachedBytes = EMPTY_REF;
  }

  public abstract byte[] computeBytes();

  @Override
  public final byte[] getTokenBytes() {
    synchronized (this) {
      byte[] bytes = cachedBytes.get();
      // Recompute once the cached copy has been collected.
      if (bytes == null) {
        bytes = computeBytes();
        cachedBytes = new WeakReference<>(bytes);
      }
      return bytes;
    }
  }

  private static String[] resourceStrings;
}
