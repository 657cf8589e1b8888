package app.oblanex.session;

import java.util.List;

/**
 * All fields are fixed at construction except flags. The chunks list is stored as passed in.
 */
public final class CacheEntry {
  public final String key;
  public final long size;
  public int flags;
  public final long lastModified;
  public final List<CacheRecord> chunks;
  private static String[] strings;
  public CacheEntry(String key, long size, int flags,
                     long lastModified, List<CacheRecord> chunks) {
    this.key = key;
    this.size = size;
    this.flags = flags;
    this.lastModified = lastModified;
    this.chunks = chunks;
  }
}
