/*
 * Defers a SessionTimer.resetStartTimes call: the owner and timestamp captured at construction are
 * passed unchanged when run() executes later.
 */
package app.analytics.internal;

public final class DeferredDispatch2 implements Runnable {
    public final long timestamp;
    public final SessionTimer owner;

    public DeferredDispatch2(SessionTimer owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        SessionTimer.resetStartTimes(this.owner, this.timestamp);
    }
}
