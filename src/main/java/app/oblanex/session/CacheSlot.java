package app.oblanex.session;

public final class CacheSlot {
  public final int position;
  public final int length;
  public final CacheEntry entry;
    private static String[] strings;
  public CacheSlot(int position, int length, CacheEntry entry) {
    this.position = position;
    this.length = length;
    this.entry = entry;
  }
}
