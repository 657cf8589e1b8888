/*
 * Session lifecycle callbacks take no arguments. Queue changes are reported by item id, with the
 * insert position for inserts, while onTracksChanged gets the items themselves.
 */
package app.cast.media;

import cast.model.MediaQueueItem2;

import com.google.android.gms.cast.MediaError;

/** Told what the media channel's messages changed: the status, the queue, an error. */
public interface MediaStatusListener {
    void onSessionConnected();

    void onSessionSuspended();

    void onSessionResumed();

    void onSessionEnded();

    void onSessionStopped();

    void onItemsInserted(int[] itemIds, int index);

    void onItemsRemoved(int[] itemIds);

    void onItemsChanged(int[] itemIds);

    void onItemsReordered(int[] itemIds);

    void onError(MediaError mediaError);

    void onTracksChanged(MediaQueueItem2[] items);
}
