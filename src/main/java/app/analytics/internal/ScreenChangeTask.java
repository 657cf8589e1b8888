/*
 * Carries the arguments of one screen change until the worker thread runs it.
 */
package app.analytics.internal;

/** Logs a screen change on the worker thread (ScreenTracker.logScreenChange posts it). */
public final class ScreenChangeTask implements Runnable {
    public final ScreenTracker tracker;
    public final AppEvent screen;
    public final AppEvent previous;
    public final long timestamp;
    public final boolean endTiming;

    public ScreenChangeTask(ScreenTracker tracker, AppEvent screen, AppEvent previous, long timestamp, boolean endTiming) {
        this.tracker = tracker;
        this.screen = screen;
        this.previous = previous;
        this.timestamp = timestamp;
        this.endTiming = endTiming;
    }

    @Override
    public final void run() {
        // The last argument is always null when the call comes from this task.
        ScreenTracker.dispatchScreenView(tracker, screen, previous, timestamp, endTiming, null);
    }
}
