package app.scan.options;

import org.json.JSONObject;

/** Task that forwards media items, two indexes, a position and custom data to {@code i_2.m0(session).F}. */
public final class SetTrackSelectionTask extends i_2.h_2 {
  private static String[] stringKeys;
  public final i_2 session;
  public final long position;
  public final JSONObject customData;
  public final c.g.a.c.d.o_2[] mediaItems;
  public final int startIndex;
  public final int pageSize;

/** Create a new SetTrackSelectionTask. */
  public SetTrackSelectionTask(i_2 session, c.g.a.c.d.o_2[] mediaItems,
      int startIndex, int pageSize, long position, JSONObject customData) {
    // The session is both the enclosing instance required by i_2.h_2 and a stored field.
    session.super();
    this.session = session;
    this.mediaItems = mediaItems;
    this.startIndex = startIndex;
    this.pageSize = pageSize;
    this.position = position;
    this.customData = customData;
  }

  @Override
  public final void o() {
    // r comes from i_2.h_2. The arguments go to F() in constructor order, except that position
    // follows pageSize.
    i_2.m0(session).F(r, mediaItems, startIndex, pageSize,
        position, customData);
  }
}
