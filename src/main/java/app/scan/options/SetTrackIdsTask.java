package app.scan.options;

import org.json.JSONObject;

/** Task that forwards ids and custom data to {@code RemoteMediaClient.m0(session).D}. */
public final class SetTrackIdsTask extends RemoteMediaClient.MediaTask {
  private static String[] stringKeys;
  public final RemoteMediaClient session;
  public final int[] trackIds;
  public final JSONObject customData;

/** Create a new SetTrackIdsTask. */
  public SetTrackIdsTask(RemoteMediaClient session, int[] trackIds, JSONObject customData) {
    // The session serves as the enclosing instance of RemoteMediaClient.h_2.
    session.super();
    this.session = session;
    this.trackIds = trackIds;
    this.customData = customData;
  }

  @Override
  public final void execute() {
    // The array is passed without copying, so changes the caller makes before o() runs are seen.
    RemoteMediaClient.getChannel(session).sendTracksRequest(requestId, trackIds, customData);
  }
}
