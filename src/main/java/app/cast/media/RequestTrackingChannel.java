/*
 * Trackers sit in a synchronized list so i can be called from any thread, and j hands out a copy
 * to iterate.
 */
package app.cast.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A channel that follows its requests with one tracker per kind of request. */
public abstract class RequestTrackingChannel extends CastChannel {
    private final List<RequestTracker> trackers = Collections.synchronizedList(new ArrayList<>());

    public RequestTrackingChannel(String namespace, String tag, String str) {
        super(namespace, tag, str);
    }

    /** Adds a tracker. */
    public final void i(RequestTracker tracker) {
        trackers.add(tracker);
    }

    /** The trackers, in the order they were added. */
    public final List<RequestTracker> j() {
        synchronized (trackers) {
            // The explicit lock is needed because copying iterates the list, which the
            // synchronized wrapper does not guard on its own.
            return new ArrayList<>(trackers);
        }
    }

    @Override
    public void onDetached() {
    }
}
