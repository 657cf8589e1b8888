/*
 * When run, calls ScreenTracker.clearPendingEvent for the tracker given at construction, with null
 * as the second argument.
 */
package app.analytics.internal;

public final class ResetRunnable implements Runnable {

    private static String[] messages;
    public final ScreenTracker owner;

    public ResetRunnable(ScreenTracker configHolder) {
        this.owner = configHolder;
    }

    @Override
    public final void run() {
        ScreenTracker.clearPendingEvent(this.owner, null);
    }
}
