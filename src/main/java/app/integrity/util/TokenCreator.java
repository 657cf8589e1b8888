/*
 * Keeps a concurrent map from weakly referenced throwables to their lists of suppressed
 * throwables. Entries whose throwable has been collected are purged on each lookup.
 */
package app.integrity.util;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class TokenCreator
{
	public final ConcurrentHashMap<ThrowableWeakRef, List<Throwable>> suppressedMap = new ConcurrentHashMap<>(16, 0.75f, 10);
	public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

	/**
	 * Returns the stored list for throwable, creating it if absent. The lookup key is built
	 * without a queue; only the key passed to putIfAbsent gets referenceQueue. If another thread
	 * inserts first, putIfAbsent returns that thread's list, and newList is dropped.
	 */
	public final List<Throwable> suppressedFor(Throwable throwable)
	{
		// Drop entries whose throwables have been collected
		while (true)
		{
			Reference<? extends Throwable> reference = this.referenceQueue.poll();
			if (reference == null) break;
			// Each polled reference is a stored key whose throwable was collected. Removing it
			// stops dead entries from piling up.
			this.suppressedMap.remove(reference);
		}
		ThrowableWeakRef reference = new ThrowableWeakRef(throwable, null);
		List<Throwable> suppressedExceptions = this.suppressedMap.get(reference);
		if (suppressedExceptions != null) return suppressedExceptions;
		Vector<Throwable> newList = new Vector<>(2);
		suppressedExceptions = suppressedMap.putIfAbsent(new ThrowableWeakRef(throwable, this.referenceQueue), newList);
		if (suppressedExceptions != null) return suppressedExceptions;
		return newList;
	}
}
