/*
 * Posts and cancels a delayed event task on the measurement handler's Android Handler. It keeps
 * the last posted task so that cancel can remove it.
 */
package app.analytics.internal;

public final class TimerController {
    private static String[] strings;
    public final MeasurementHandler handler;
    public DelayedEventTask pendingTask;

    public TimerController(MeasurementHandler service) {
        this.handler = service;
    }

    public final void schedule(long delay) {
        this.pendingTask = new DelayedEventTask(this, this.handler.appComponent.getClock().currentTimeMillis(), delay);
        // The post always waits a fixed 2000 ms whatever delay is passed; the delay and the clock
        // time at scheduling are carried inside the task.
        MeasurementHandler.getHandler(this.handler).postDelayed(this.pendingTask, 2000);
    }

    public final void cancel() {
        this.handler.stop();
        if (this.pendingTask != null) {
            MeasurementHandler.getHandler(this.handler).removeCallbacks(this.pendingTask);
        }
        // The timer preference is cleared only when this flag is enabled.
        if (this.handler.appComponent.getFlags().isEnabled(null, FlagRegistry.cancelResetFlag)) {
            this.handler.appComponent.getPreferences().timerFlag.set(false);
        }
    }
}
