package app.scan.options;

import org.json.JSONObject;

/** Task that forwards custom data to {@code RemoteMediaClient.m0(session).x} with the value 1. */
public final class SetCustomDataTask extends RemoteMediaClient.MediaTask {
  private static String[] stringKeys;
  public final RemoteMediaClient session;
  public final JSONObject customData;

/** Create a new SetCustomDataTask. */
  public SetCustomDataTask(RemoteMediaClient session, JSONObject customData) {
    session.super();
    this.session = session;
    this.customData = customData;
  }

  @Override
  public final void execute() {
    // This differs from LoadCustomDataTask only in the fifth argument, which is 1 here and -1
    // there.
    RemoteMediaClient.getChannel(session).sendQueueUpdate(requestId, 0, -1L, null,
        1, null, customData);
  }
}
