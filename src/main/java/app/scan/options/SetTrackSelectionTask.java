package app.scan.options;

import org.json.JSONObject;

/** Task that forwards media items, two indexes, a position and custom data to {@code RemoteMediaClient.m0(session).F}. */
public final class SetTrackSelectionTask extends RemoteMediaClient.MediaTask {
  private static String[] stringKeys;
  public final RemoteMediaClient session;
  public final long position;
  public final JSONObject customData;
  public final cast.model.MediaQueueItem2[] mediaItems;
  public final int startIndex;
  public final int pageSize;

/** Create a new SetTrackSelectionTask. */
  public SetTrackSelectionTask(RemoteMediaClient session, cast.model.MediaQueueItem2[] mediaItems,
      int startIndex, int pageSize, long position, JSONObject customData) {
    // The session is both the enclosing instance required by RemoteMediaClient.h_2 and a stored field.
    session.super();
    this.session = session;
    this.mediaItems = mediaItems;
    this.startIndex = startIndex;
    this.pageSize = pageSize;
    this.position = position;
    this.customData = customData;
  }

  @Override
  public final void execute() {
    // r comes from RemoteMediaClient.h_2. The arguments go to F() in constructor order, except that position
    // follows pageSize.
    RemoteMediaClient.getChannel(session).sendLoadMediaQueue(requestId, mediaItems, startIndex, pageSize,
        position, customData);
  }
}
