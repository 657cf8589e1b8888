/*
 * Runs a DelayedTask away from the main thread, and only while that task is still scheduled.
 */
package app.analytics.internal;

public final class TaskRunner implements Runnable {

    public final DelayedTask task;

    public final EventSink handler;

    public TaskRunner(DelayedTask delayedTask, EventSink analyticsSink) {
        task=delayedTask;
        handler=analyticsSink;
    }


    @Override
    public final void run() {
        handler.checkState();
        // Called on the main thread, the runnable reposts itself to the task executor and returns,
        // so the check is repeated from there.
        if (ThreadUtils.isMainThread()) {
            handler.getTaskExecutor().execute(this);
            return;
        }
        boolean hasScheduledValue = this.task.isScheduled();
        // The scheduled state is read and then cleared before perform, so a second run of this
        // runnable for the same schedule finds it unscheduled and does nothing.
        DelayedTask.resetScheduledAt(this.task, 0);
        if (hasScheduledValue) {
            this.task.perform();
        }
    }

}
