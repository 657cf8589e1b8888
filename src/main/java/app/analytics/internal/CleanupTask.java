/*
 * Runnable that closes out a tracked screen: it ends the screen's timing with the stored delay,
 * then clears the tracker's lastScreen and queues a null event.
 */
package app.analytics.internal;

public final class CleanupTask implements Runnable {
    public final ScreenTracker owner;
    public final long delayMillis;
    public final AppEvent task;

    public CleanupTask(ScreenTracker screenTracker, AppEvent screenInfo, long j) {
        this.owner = screenTracker;
        this.task = screenInfo;
        this.delayMillis = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Timing is ended while lastScreen is still set; the clearing below comes after.
        ScreenTracker.endScreenTiming(this.owner, this.task, false, this.delayMillis);
        ScreenTracker screenTracker = this.owner;
        screenTracker.lastScreen = null;
        screenTracker.appComponent.getMessageStore().queueEvent(null);
    }
}
