/*
 * Keeps a local mirror of a remote media queue: an ordered list of item ids, a SparseIntArray from
 * each id to its position, and an LRU cache of loaded items. A QueueUpdateListener registered on
 * the RemoteMediaClient applies insert, remove, reorder and change events to these structures and
 * reports them to QueueDataObserver listeners, wrapping each reported change in onBeforeUpdate and
 * onAfterUpdate. When an event names an id that is not in the index, or the server revision
 * changes, the queue falls back to a full refresh through loadQueue. Lookups check for the main
 * thread, and delayed work is posted to the main looper.
 */
package app.scan.options;

import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.util.SparseIntArray;

import com.google.android.gms.common.api.PendingResult;
import app.cast.media.CastUtils;
import app.cast.media.TaggedLogger;
import app.service.connection.Preconditions;
import app.strings.StringDecoder;
import cast.model.MediaQueueItem2;
import cast.model.MediaQueueItem3;

import com.google.android.gms.common.api.Status;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;

/**
 * Media queue data: item ids, their indexes and a cache of loaded items.
 */
public class MediaQueue {

    /**
     * Receives queue change notifications; every method does nothing by default.
     */
    public static class QueueDataObserver {

        public void onItemRangeInserted(int index, int count) {

        }

        public void onItemsRemovedIds(int[] indexes) {

        }

        public void onItemsChanged(int[] indexes) {

        }

        public void onBeforeUpdate() {

        }

        public void onAfterUpdate() {

        }

        /**
         * notifyUpdated calls this after reset and after the whole id list has been replaced.
         */
        public void onQueueReset() {

        }
    }

    /**
     * Inner class, so every callback reads and changes the enclosing queue's ids, index, cache and
     * pending lists directly.
     */
    public final class QueueUpdateListener extends RemoteMediaClient.StatusListener {

        @Override
        public void onSessionEnded() {
            // A revision of 0 means there is no status or the status needs a reset. Any change
            // resets local state, but a reload only follows a nonzero revision: going from 5 to 0
            // just clears the queue, while going from 0 to 7 clears it and then calls loadQueue.
            long revision = readServerRevision();
            if (revision != lastRevision) {
                lastRevision = revision;
                reset();
                if (lastRevision != 0L) {
                    loadQueue();
                }
            }
        }

        @Override
        public void onItemsChanged(int[] itemIds) {
            List<Integer> itemIdList = CastUtils.toIntList(itemIds);

            // If the new order is identical to the current one, no observer is notified.
            if (MediaQueue.this.itemIds.equals(itemIdList)) {
                return;
            }
            notifyBeforeUpdate();

            // The whole list is being replaced, so every cached item and pending id is dropped.
            itemCache.evictAll();
            pendingIds.clear();

            MediaQueue.this.itemIds = itemIdList;
            // rebuildIndex must follow every change to itemIds; otherwise indexById would map ids
            // to stale positions.
            rebuildIndex();
            notifyUpdated();
            notifyAfterUpdate();
        }

        @Override
        public void onItemsInserted(int[] itemIds, int beforeItemId) {
            int insertCount = itemIds.length;
            int insertIndex;
            // A beforeItemId of 0 means append at the end. For example, inserting [20,21] before
            // 11 in [10,11,12] gives insertIndex 1, the list [10,20,21,11,12], and the
            // notification (1, 2).
            if (beforeItemId == 0) {
                insertIndex = MediaQueue.this.itemIds.size();
            } else {
                insertIndex = indexById.get(beforeItemId, -1);
                if (insertIndex == -1) {
                    // Item not found, undertake a full refresh
                    loadQueue();
                    return;
                }
            }
            notifyBeforeUpdate();
            MediaQueue.this.itemIds.addAll(insertIndex, CastUtils.toIntList(itemIds));
            rebuildIndex();

            notifyItemsInserted(insertIndex, insertCount);
            notifyAfterUpdate();
        }

        /**
         * Each item is cached first. If any id is missing from the index, a reload starts and the
         * method returns without notifying, although items cached earlier in the loop stay cached.
         */
        @Override
        public void onTracksChanged(MediaQueueItem2[] items) {
            Set<Integer> indexSet = new HashSet<>();
            pendingIds.clear();

            for (MediaQueueItem2 queueItem : items) {
                int ii = queueItem.getItemId();
                itemCache.put(ii, queueItem);
                int index = indexById.get(ii, -1);
                if (index == -1) {
                    loadQueue();
                    return;
                }
                indexSet.add(index);
            }

            for (int ii : pendingIds) {
                int index = indexById.get(ii, -1);
                if (index != -1) {
                    indexSet.add(index);
                }
            }

            pendingIds.clear();

            // The HashSet drops duplicate positions, and sorting passes them to observers in
            // ascending order.
            List<Integer> indexList = new ArrayList<>(indexSet);
            Collections.sort(indexList);

            notifyBeforeUpdate();
            notifyItemsChanged(CastUtils.toIntArray(indexList));
            notifyAfterUpdate();
        }

        /**
         * Cached entries for the given ids are evicted and their current positions are reported as
         * changed. The order of itemIds is left as it is.
         */
        @Override
        public void onItemsReordered(int[] itemIds) {
            List<Integer> indexList = new ArrayList<>();

            for (int ii : itemIds) {
                itemCache.remove(ii);
                int index = indexById.get(ii, -1);
                if (index == -1) {
                    loadQueue();
                    return;
                }
                indexList.add(index);
            }

            Collections.sort(indexList);
            notifyBeforeUpdate();
            notifyItemsChanged(CastUtils.toIntArray(indexList));
            notifyAfterUpdate();
        }

        /**
         * Positions are collected before removal, so the reported indexes refer to the old list.
         * For example, removing [12,10] from [10,11,12] reports [0,2] and leaves [11].
         */
        @Override
        public void onItemsRemoved(int[] itemIds) {
            List<Integer> indexList = new ArrayList<>();
            for (int ii : itemIds) {
                itemCache.remove(ii);
                int index = indexById.get(ii, -1);
                if (index == -1) {
                    loadQueue();
                    return;
                }
                indexById.delete(ii);
                indexList.add(index);
            }
            // An empty id array produces no notification.
            if (indexList.isEmpty()) {
                return;
            }
            Collections.sort(indexList);
            notifyBeforeUpdate();
            // The Collection overload of removeAll removes by value, deleting every occurrence of
            // each id.
            MediaQueue.this.itemIds.removeAll(CastUtils.toIntList(itemIds));
            rebuildIndex();

            notifyItemsRemovedIds(CastUtils.toIntArray(indexList));
            notifyAfterUpdate();
        }
    }

    /**
     * Decoded strings: index 0 is the logger tag, 1 is the main-thread check message, and 2 and 3
     * are the format strings for load and refresh failure warnings.
     */
    private static String[] strings;

    static {
        String[] encoded = {"ScKit-45e87eaee971c7039e5b3a726109eb54",
                "ScKit-c6512ae2d8524a8bd981c4d83b670efa2e86bfee9e83b7798de77b3f3a850937c2b2439e5a265ba5f6dabb5566b4d04b",
                "ScKit-abb7a11fa344e5ec9d2399d6e0cfb2ce41776949defb7d213a910bdc58ba35948743425d845f0973c2397726c4ee0692586dac6465e05c7afbf3e2a72ae5d28f",
                "ScKit-abb7a11fa344e5ec9d2399d6e0cfb2ceed4e6522a5e56a21dffa213df7c0736ccb98dd0d7d0b53df976339a55da667f80c07b2f45f82426cefcec57d3fe50406"};
        String[] decoded = new String[4];
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        strings = decoded;
    }

    public final TaggedLogger logger = new TaggedLogger(strings[0].toString());
    public final RemoteMediaClient session;
    public final int pageSize;

    /**
     * Not final, because onItemsChanged replaces the whole list. A position in this list is the
     * index that observers see.
     */
    public List<Integer> itemIds;
    public final SparseIntArray indexById;
    public final List<Integer> pendingIds;
    /**
     * Ids waiting for requestPendingItems. Whenever a refresh or load result arrives while this is
     * non-empty, a delayed refresh is scheduled.
     */
    public final Deque<Integer> pendingInsertQueue;
    /**
     * Zero means there is no usable media status. While it is zero, loadQueue and
     * requestPendingItems do nothing.
     */
    public long lastRevision;

    public final Handler handler;
    public LruCache<Integer, MediaQueueItem2> itemCache;
    /**
     * Posted by scheduleRefresh with a 500 ms delay and removed by cancelScheduledRefresh.
     */
    public TimerTask refreshTask;

    /**
     * Each request field is null when nothing is outstanding, and there is at most one of each.
     */
    public PendingResult<RemoteMediaClient.Result> refreshRequest;
    public PendingResult<RemoteMediaClient.Result> loadRequest;

    /**
     * A HashSet ignores duplicate registrations and does not guarantee the order in which
     * observers are notified.
     */
    public Set<QueueDataObserver> listeners = new HashSet<>();

    public MediaQueue(RemoteMediaClient session) {
        this(session, 20, 20);
    }

    public MediaQueue(RemoteMediaClient session, int pageSize, int cacheSize) {
        this.session = session;
        // A page size of 0 or -5 becomes 1.
        this.pageSize = Math.max(pageSize, 1);
        itemIds = new ArrayList<>();
        indexById = new SparseIntArray();
        pendingIds = new ArrayList<>();
        pendingInsertQueue = new ArrayDeque<>(20);
        handler = new Handler(Looper.getMainLooper());
        refreshTask = new ReconnectTimerTask(this);

        // The listener is registered before the first load, so status events that arrive after
        // construction reach this queue.
        session.addStatusListener(new QueueUpdateListener());

        setCacheSize(cacheSize);

        // Must be read before loadQueue, which returns immediately while lastRevision is 0.
        lastRevision = readServerRevision();
        loadQueue();
    }

    /**
     * Returns -1 for an id that is not in the queue.
     */
    public int indexOfId(int itemId) {
        Preconditions.checkMainThread(strings[1].toString());
        return indexById.get(itemId, -1);
    }

    /**
     * Returns 0 for an out-of-range index, for example index 3 in a three-item list.
     */
    public int itemIdAt(int index) {
        Preconditions.checkMainThread(strings[1].toString());
        if (index < 0 || index >= itemIds.size()) {
            return 0;
        } else {
            return itemIds.get(index);
        }
    }

    /**
     * Replaces the cache with a new, empty one, so items cached before are lost.
     */
    public final void setCacheSize(int cacheSizeLimit) {
        itemCache = new RemovalTrackingCache(this, cacheSizeLimit);
    }

    /**
     * Clears all local structures and cancels the scheduled refresh and both outstanding requests,
     * but lastRevision is left unchanged. Observers get onQueueReset between the before and after
     * callbacks.
     */
    public final void reset() {
        notifyBeforeUpdate();

        itemIds.clear();
        indexById.clear();
        itemCache.evictAll();
        pendingIds.clear();
        cancelScheduledRefresh();
        pendingInsertQueue.clear();
        cancelRefreshRequest();
        cancelLoadRequest();

        notifyUpdated();
        notifyAfterUpdate();
    }

    /**
     * Only one full refresh runs at a time, and any outstanding item load is cancelled before the
     * new refresh request is sent.
     */
    public final void loadQueue() {
        Preconditions.checkMainThread(strings[1].toString());
        if (lastRevision == 0) {
            // mediaStatus == null or just reset media session
            return;
        }
        if (refreshRequest != null) {
            // already requesting full refresh
            return;
        }
        cancelRefreshRequest();
        cancelLoadRequest();

        refreshRequest = session.requestRefresh();
        refreshRequest.setResultCallback(new ResultCallbackAdapter(this));
    }

    /**
     * A nonzero status is logged as a warning. refreshRequest is cleared in every case, so that a
     * later loadQueue can start a new refresh.
     */
    public final void onRefreshResult(RemoteMediaClient.Result result) {
        Status status = result.getStatus();
        int statusCode = status.getStatusCode();
        if (statusCode != 0) {
            logger.warn(String.format(strings[3].toString(), statusCode, status.getStatusMessage()));
        }
        refreshRequest = null;
        if (!pendingInsertQueue.isEmpty()) {
            scheduleRefresh();
        }
    }

    /**
     * Mirrors onRefreshResult for item loads, clearing loadRequest so that requestPendingItems can
     * send the next batch.
     */
    public final void onLoadResult(RemoteMediaClient.Result result) {
        Status status = result.getStatus();
        int statusCode = status.getStatusCode();
        if (statusCode != 0) {
            logger.warn(String.format(strings[2].toString(), statusCode, status.getStatusMessage()));
        }
        loadRequest = null;
        if (!pendingInsertQueue.isEmpty()) {
            scheduleRefresh();
        }
    }

    /**
     * Removing the callback first means repeated calls push the run back instead of stacking up.
     * Calls at 0 ms and 300 ms give a single run at 800 ms.
     */
    public final void scheduleRefresh() {
        cancelScheduledRefresh();
        handler.postDelayed(refreshTask, 500);
    }

    public final void cancelScheduledRefresh() {
        handler.removeCallbacks(refreshTask);
    }

    public final void cancelRefreshRequest() {
        if (refreshRequest != null) {
            refreshRequest.cancel();
            refreshRequest = null;
        }
    }

    public final void cancelLoadRequest() {
        if (loadRequest != null) {
            loadRequest.cancel();
            loadRequest = null;
        }
    }

    /**
     * Returns the status's getItemId value, or 0 when there is no status or the status needs a
     * reset.
     */
    public final long readServerRevision() {
        MediaQueueItem3 status = session.getMediaStatus();
        if (status == null || status.needsReset()) {
            return 0;
        }
        return status.getItemId();
    }

    /**
     * Sends every queued id in one request, in deque order. While the queue is empty, a load is in
     * flight or the revision is 0, nothing is sent and the queue is kept.
     */
    public final void requestPendingItems() {
        if (pendingInsertQueue.isEmpty()) {
            // Nothing to do
            return;
        }
        if (loadRequest != null) {
            // Requesting items right now
            return;
        }
        if (lastRevision == 0L) {
            return;
        }
        loadRequest = session.requestItems(CastUtils.toIntArray(pendingInsertQueue));
        loadRequest.setResultCallback(new ResultForwarder(this));
        pendingInsertQueue.clear();
    }

    /**
     * For example, [10,20,11] maps 10 to 0, 20 to 1 and 11 to 2. If an id appears twice, its later
     * position wins.
     */
    public final void rebuildIndex() {
        indexById.clear();
        for (int ii = 0; ii < itemIds.size(); ii++) {
            int itemId = itemIds.get(ii);
            indexById.put(itemId, ii);
        }
    }

    public final void notifyBeforeUpdate() {
        for (QueueDataObserver observer : listeners) {
            observer.onBeforeUpdate();
        }
    }

    public final void notifyAfterUpdate() {
        for (QueueDataObserver observer : listeners) {
            observer.onAfterUpdate();
        }
    }

    public final void notifyItemsInserted(int index, int count) {
        for (QueueDataObserver observer : listeners) {
            observer.onItemRangeInserted(index, count);
        }
    }

    public final void notifyItemsRemovedIds(int[] indexes) {
        for (QueueDataObserver observer : listeners) {
            observer.onItemsRemovedIds(indexes);
        }
    }

    public final void notifyItemsChanged(int[] indexes) {
        for (QueueDataObserver observer : listeners) {
            observer.onItemsChanged(indexes);
        }
    }

    public final void notifyUpdated() {
        for (QueueDataObserver observer : listeners) {
            observer.onQueueReset();
        }
    }
}
