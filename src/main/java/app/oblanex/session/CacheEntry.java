package app.oblanex.session;

import java.util.List;

/**
 * All fields are fixed at construction except status. The files list is stored as passed in.
 */
public final class CacheEntry {
  public final String packName;
  public final long packTimestamp;
  public int status;
  public final long totalSize;
  public final List<CacheRecord> files;
  private static String[] strings;
  public CacheEntry(String packName, long packTimestamp, int status,
                     long totalSize, List<CacheRecord> files) {
    this.packName = packName;
    this.packTimestamp = packTimestamp;
    this.status = status;
    this.totalSize = totalSize;
    this.files = files;
  }
}
