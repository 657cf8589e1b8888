package app.scan.options;

import org.json.JSONObject;

/** Task that forwards custom data to {@code i_2.m0(session).x} with the value 1. */
public final class SetCustomDataTask extends i_2.h_2 {
  private static String[] stringKeys;
  public final i_2 session;
  public final JSONObject customData;

/** Create a new SetCustomDataTask. */
  public SetCustomDataTask(i_2 session, JSONObject customData) {
    session.super();
    this.session = session;
    this.customData = customData;
  }

  @Override
  public final void o() {
    // This differs from LoadCustomDataTask only in the fifth argument, which is 1 here and -1
    // there.
    i_2.m0(session).x(r, 0, -1L, null,
        1, null, customData);
  }
}
