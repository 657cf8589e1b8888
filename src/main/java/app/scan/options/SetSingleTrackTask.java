package app.scan.options;

import org.json.JSONObject;

/** Task that forwards a single id and custom data to {@code i_2.m0(session).D}. */
public final class SetSingleTrackTask extends i_2.h_2 {
  private static String[] stringKeys;
  public final i_2 session;
  public final int trackId;
  public final JSONObject customData;

/** Create a new SetSingleTrackTask. */
  public SetSingleTrackTask(i_2 session, int trackId, JSONObject customData) {
    session.super();
    this.session = session;
    this.trackId = trackId;
    this.customData = customData;
  }

  @Override
  public final void o() {
    // The single id is wrapped in a one-element array, the same shape SetTrackIdsTask passes to
    // D().
    i_2.m0(session).D(r, new int[] {trackId}, customData);
  }
}
