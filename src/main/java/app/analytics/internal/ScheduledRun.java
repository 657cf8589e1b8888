/*
 * Applies a consent update later: run() first updates the measurement state from the request, then
 * passes the request, flags, timeout and force to EventManager.applySessionUpdate.
 */
package app.analytics.internal;

public final class ScheduledRun implements Runnable {
    public final EventManager owner;
    public final ConsentSettings request;
    public final int flags;
    public final long timeout;
    public final boolean force;

    public ScheduledRun(EventManager owner, ConsentSettings request, int flags, long timeout, boolean force) {
        this.owner = owner;
        this.request = request;
        this.flags = flags;
        this.timeout = timeout;
        this.force = force;
    }

    @Override
    public final void run() {
        owner.updateMeasurementState(request);
        // The fifth argument is always false here; only force comes from the caller.
        EventManager.applySessionUpdate(owner, request, flags, timeout, false, force);
    }
}
