package app.scan.options;

import org.json.JSONObject;

/** Task that forwards ids and custom data to {@code i_2.m0(session).D}. */
public final class SetTrackIdsTask extends i_2.h_2 {
  private static String[] stringKeys;
  public final i_2 session;
  public final int[] trackIds;
  public final JSONObject customData;

/** Create a new SetTrackIdsTask. */
  public SetTrackIdsTask(i_2 session, int[] trackIds, JSONObject customData) {
    // The session serves as the enclosing instance of i_2.h_2.
    session.super();
    this.session = session;
    this.trackIds = trackIds;
    this.customData = customData;
  }

  @Override
  public final void o() {
    // The array is passed without copying, so changes the caller makes before o() runs are seen.
    i_2.m0(session).D(r, trackIds, customData);
  }
}
