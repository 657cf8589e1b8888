/*
 * The pending id, its callback and its timeout are guarded by the instance lock, and callbacks are
 * only invoked after the lock is released.
 */
package app.cast.media;

import android.os.Handler;
import android.os.Looper;

/**
 * Follows one request at a time on a channel: the answer with its id settles it, a newer request
 * replaces it, and when no answer comes within the timeout its callback is told so.
 */
public final class RequestTracker {
    private final long timeoutMs;
    /**
     * Bound to the main looper, so a timeout fires on the main thread whichever thread started the
     * request.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * -1 means nothing is pending, so it cannot serve as a real request id: a(-1) and f(-1, ...)
     * return false.
     */
    private long requestId = -1;
    private RequestCallback callback;
    private Runnable timeout;

    public RequestTracker(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    /** Starts following a request; a request still pending is replaced without an answer. */
    public synchronized void c(long requestId, RequestCallback callback) {
        // Cancels the earlier timeout and forgets its callback, so the replaced request is never
        // told anything.
        clear();
        this.requestId = requestId;
        this.callback = callback;
        final long id = requestId;
        timeout = () -> {
            RequestCallback pending;
            synchronized (this) {
                // A timeout already taken off the queue can still run after clear; comparing ids
                // makes such a stale run return without touching a newer request.
                if (this.requestId != id) {
                    return;
                }
                pending = this.callback;
                clear();
            }
            if (pending != null) {
                pending.onTimeout(id);
            }
        };
        handler.postDelayed(timeout, timeoutMs);
    }

    /** Whether this request is the one followed. */
    public synchronized boolean a(long requestId) {
        return this.requestId != -1 && this.requestId == requestId;
    }

    /** Whether a request is pending. */
    public synchronized boolean g() {
        return requestId != -1;
    }

    /** Settles the request with this id; returns whether it was the one followed. */
    public boolean f(long requestId, int statusCode, Object result) {
        RequestCallback pending;
        synchronized (this) {
            if (this.requestId == -1 || this.requestId != requestId) {
                return false;
            }
            pending = callback;
            clear();
        }
        if (pending != null) {
            pending.onResult(requestId, statusCode, result);
        }
        return true;
    }

    /** Settles a pending request with this status. */
    public void e(int statusCode) {
        long id;
        synchronized (this) {
            id = requestId;
        }
        // The id is read under the lock, but f runs afterwards; if the request was replaced in
        // between, f sees another id and does nothing.
        if (id != -1) {
            f(id, statusCode, null);
        }
    }

    private void clear() {
        if (timeout != null) {
            handler.removeCallbacks(timeout);
            timeout = null;
        }
        requestId = -1;
        callback = null;
    }
}
