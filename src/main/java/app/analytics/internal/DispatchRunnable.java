package app.analytics.internal;

/**
 * Forwards one screen transition to ScreenTracker.trackScreenView on whichever thread runs it. The
 * final argument is always null.
 */
public final class DispatchRunnable implements Runnable {
    private static String[] strings; public final ScreenTracker owner; public final AppEvent left; public final AppEvent right; public final long timeMillis; public final boolean dispatchFlag;

    public DispatchRunnable(ScreenTracker configHolder, AppEvent previousScreen, AppEvent newScreen, long timestamp, boolean isManual) { this.owner = configHolder; this.left = previousScreen; this.right = newScreen; this.timeMillis = timestamp; this.dispatchFlag = isManual; }
    @Override
    public final void run() { ScreenTracker.dispatchScreenView(this.owner, this.left, this.right, this.timeMillis, this.dispatchFlag, null); } }
