package app.bootstrap;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry mapping thrown throwables to the throwables they suppressed. Keys are
 * weak, so entries are dropped once their throwable has been garbage collected.
 */
public final class SuppressedExceptions {

    /**
     * Concurrent map, so several threads can record suppressions at the same time.
     */
    public final ConcurrentHashMap<ThrowableReference, List<Throwable>> suppressedMap = new ConcurrentHashMap<ThrowableReference, List<Throwable>>(16, 0.75f, 10);

    public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue();

    /**
     * Get the suppressed exceptions for the given throwable, creating and mapping
     * an empty list if none exists yet.
     *
     * @param throwable the {@code Throwable} for which to get suppressed
     * {@code Throwable} list
     * @param createIfAbsent not used; a missing list is always created
     * @return {@code List} of suppressed {@code Throwables}
     */
    public List<Throwable> getOrCreateSuppressed(Throwable throwable, boolean createIfAbsent) {
        // remove entries whose throwables have been garbage collected
        for (Reference<? extends Throwable> ref; (ref = referenceQueue.poll()) != null; ) {
            // Each polled reference is the very key stored in the map, so equals matches it by
            // identity even though its referent is gone.
            suppressedMap.remove(ref);
        }
        // No queue for this key, because it is only used for the lookup and never stored.
        ThrowableReference key = new ThrowableReference(throwable, null);
        // lookup suppressed directly for the given Throwable
        List<Throwable> suppressed = suppressedMap.get(key);
        if (suppressed != null) {
            return suppressed;
        }
        // the suppressed exceptions list doesn't exist for the given Throwable and is created
        suppressed = new Vector<Throwable>(2);
        // The stored key is registered with the queue, so once the throwable is collected a later
        // call removes its entry.
        key = new ThrowableReference(throwable, referenceQueue);
        List<Throwable> prev = suppressedMap.putIfAbsent(key, suppressed);
        // putIfAbsent returns previous value if a value for the given Throwable was already assigned
        return prev == null ? suppressed : prev;
    }

}
