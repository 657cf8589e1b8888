package app.scan.options;

import org.json.JSONObject;

/** Task that forwards a single id and custom data to {@code RemoteMediaClient.m0(session).D}. */
public final class SetSingleTrackTask extends RemoteMediaClient.MediaTask {
  private static String[] stringKeys;
  public final RemoteMediaClient session;
  public final int trackId;
  public final JSONObject customData;

/** Create a new SetSingleTrackTask. */
  public SetSingleTrackTask(RemoteMediaClient session, int trackId, JSONObject customData) {
    session.super();
    this.session = session;
    this.trackId = trackId;
    this.customData = customData;
  }

  @Override
  public final void execute() {
    // The single id is wrapped in a one-element array, the same shape SetTrackIdsTask passes to
    // D().
    RemoteMediaClient.getChannel(session).sendTracksRequest(requestId, new int[] {trackId}, customData);
  }
}
