/*
 * An immutable triple that ties a session id and a pack version to the CacheEntry describing that
 * pack's state.
 */
package app.oblanex.session;

public final class CacheSlot {
  public final int sessionId;
  public final int packVersion;
  public final CacheEntry packState;
    private static String[] strings;
  public CacheSlot(int sessionId, int packVersion, CacheEntry packState) {
    this.sessionId = sessionId;
    this.packVersion = packVersion;
    this.packState = packState;
  }
}
