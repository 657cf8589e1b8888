/*
 * Runnable whose run makes three calls on the target in a fixed order: it updates measurement
 * state from the settings, resets analytics data from startTime, then applies the session update.
 */
package app.analytics.internal;

/**
 * Runnable that forwards its captured consent settings and values to an
 * EventManager.
 */
public final class DeferredDispatch implements Runnable {

    /** Target service implementation to receive callbacks. */
    public final EventManager target;
    public final ConsentSettings settings;
    public final long startTime;
    public final int index;
    public final long delayMillis;
    public final boolean isActive;

    public DeferredDispatch(EventManager target, ConsentSettings settings, long startTimeMs, int index, long delayMs, boolean isActive) {
        this.target = target;
        this.settings = settings;
        this.startTime = startTimeMs;
        this.index = index;
        this.delayMillis = delayMs;
        this.isActive = isActive;
    }

    @Override
    public final void run() {
        target.updateMeasurementState(settings);
        // The second argument is always false here, whatever was captured.
        target.resetAnalyticsData(startTime, false);
        // The fifth argument is always true; index, delayMillis and isActive come from the
        // constructor.
        EventManager.applySessionUpdate(target, settings, index, delayMillis, true, isActive);
    }
}
