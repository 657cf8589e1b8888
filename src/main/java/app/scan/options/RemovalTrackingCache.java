/*
 * LRU cache of queue items keyed by item id, counting each entry as one toward maxSize.
 */
package app.scan.options;

import android.util.LruCache;

import cast.model.MediaQueueItem2;

/** The queue's item cache; an item it evicts for room is remembered as changed. */
public final class RemovalTrackingCache extends LruCache<Integer, MediaQueueItem2> {
    public final MediaQueue queue;

    public RemovalTrackingCache(MediaQueue queue, int maxSize) {
        super(maxSize);
        this.queue = queue;
    }

    @Override
    protected void entryRemoved(boolean evicted, Integer key, MediaQueueItem2 oldValue, MediaQueueItem2 newValue) {
        // Only evictions made for room add the id to the queue's pendingIds; a remove, or a put
        // that replaces a value, passes evicted as false and is not recorded.
        if (evicted) {
            queue.pendingIds.add(key);
        }
    }
}
