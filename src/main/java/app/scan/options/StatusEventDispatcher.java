/*
 * Fans media session events from the channel out to the owning client's listeners. Each of the
 * five session lifecycle events first calls one fixed method on every item-list callback, then the
 * same-named method on every status listener. Item and error events go to the status listeners
 * only. Connect and end refresh the current item's derived data before notifying anyone.
 */
package app.scan.options;

import app.cast.media.MediaStatusListener;

import cast.model.MediaQueueItem3;
import cast.model.MediaQueueItem2;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;

import java.util.List;

public final class StatusEventDispatcher implements MediaStatusListener {
    private static String[] strings;
    public final RemoteMediaClient owner;

    public StatusEventDispatcher(RemoteMediaClient remoteMediaClient) {
        this.owner = remoteMediaClient;
    }

    @Override
    public final void onSessionConnected() {
        // The refresh runs before any notification, so callbacks that read the current item see
        // the updated values.
        updateMediaInfo();
        for (RemoteMediaClient.ItemListCallback itemListCallback : (List<RemoteMediaClient.ItemListCallback>) RemoteMediaClient.getItemListCallbacks(this.owner)) {
            itemListCallback.onMetadataUpdated();
        }
        for (RemoteMediaClient.StatusListener listener : this.owner.statusListeners) {
            listener.onSessionConnected();
        }
    }

    @Override
    public final void onSessionSuspended() {
        // A suspend reaches the item-list callbacks as a queue status update.
        for (RemoteMediaClient.ItemListCallback itemListCallback : (List<RemoteMediaClient.ItemListCallback>) RemoteMediaClient.getItemListCallbacks(this.owner)) {
            itemListCallback.onQueueStatusUpdated();
        }
        for (RemoteMediaClient.StatusListener listener : this.owner.statusListeners) {
            listener.onSessionSuspended();
        }
    }

    @Override
    public final void onSessionResumed() {
        for (RemoteMediaClient.ItemListCallback itemListCallback : (List<RemoteMediaClient.ItemListCallback>) RemoteMediaClient.getItemListCallbacks(this.owner)) {
            // A resume reaches the item-list callbacks as a preload status update.
            itemListCallback.onPreloadStatusUpdated();
        }
        for (RemoteMediaClient.StatusListener listener : this.owner.statusListeners) {
            listener.onSessionResumed();
        }
    }

    @Override
    public final void onSessionEnded() {
        updateMediaInfo();
        // Clearing comes after the refresh, which still needs the current item, and before
        // notification, so listeners see the cleared state.
        RemoteMediaClient.clearSessionState(this.owner);
        for (RemoteMediaClient.ItemListCallback itemListCallback : (List<RemoteMediaClient.ItemListCallback>) RemoteMediaClient.getItemListCallbacks(this.owner)) {
            itemListCallback.onMediaStatusUpdated();
        }
        for (RemoteMediaClient.StatusListener listener : this.owner.statusListeners) {
            listener.onSessionEnded();
        }
    }

    @Override
    public final void onSessionStopped() {
        for (RemoteMediaClient.ItemListCallback itemListCallback : (List<RemoteMediaClient.ItemListCallback>) RemoteMediaClient.getItemListCallbacks(this.owner)) {
            // A stop reaches the item-list callbacks as a media queue update.
            itemListCallback.onMediaQueueUpdated();
        }
        for (RemoteMediaClient.StatusListener listener : this.owner.statusListeners) {
            listener.onSessionStopped();
        }
    }

    @Override
    public final void onItemsInserted(int[] itemIds, int index) {
        // Item events skip the item-list callbacks and reach only the status listeners, in list
        // order.
        for (RemoteMediaClient.StatusListener listener : this.owner.statusListeners) {
            listener.onItemsInserted(itemIds, index);
        }
    }

    @Override
    public final void onItemsRemoved(int[] itemIds) {
        for (RemoteMediaClient.StatusListener listener : this.owner.statusListeners) {
            listener.onItemsRemoved(itemIds);
        }
    }

    @Override
    public final void onItemsChanged(int[] itemIds) {
        for (RemoteMediaClient.StatusListener listener : this.owner.statusListeners) {
            listener.onItemsChanged(itemIds);
        }
    }

    @Override
    public final void onItemsReordered(int[] itemIds) {
        for (RemoteMediaClient.StatusListener listener : this.owner.statusListeners) {
            listener.onItemsReordered(itemIds);
        }
    }

    @Override
    public final void onError(MediaError mediaError) {
        for (RemoteMediaClient.StatusListener listener : this.owner.statusListeners) {
            listener.onError(mediaError);
        }
    }

    @Override
    public final void onTracksChanged(MediaQueueItem2[] tracks) {
        for (RemoteMediaClient.StatusListener listener : this.owner.statusListeners) {
            listener.onTracksChanged(tracks);
        }
    }

    /**
     * Does nothing when there is no helper or no current item. Otherwise it sets the item's
     * autoplay from the helper's update and, when media info exists, passes it the helper's
     * entries built from the same item.
     */
    public final void updateMediaInfo() {
        if (RemoteMediaClient.getHelper(this.owner) != null) {
            MediaQueueItem3 currentQueueItem = this.owner.getCurrentQueueItem();
            if (currentQueueItem != null) {
                currentQueueItem.getAutoplayUpdater().setAutoplay(RemoteMediaClient.getHelper(this.owner).buildUpdate(currentQueueItem));
                List entries = RemoteMediaClient.getHelper(this.owner).buildEntries(currentQueueItem);
                MediaInfo currentMediaInfo = this.owner.getCurrentMediaInfo();
                if (currentMediaInfo != null) {
                    currentMediaInfo.V().a(entries);
                }
            }
        }
    }
}
