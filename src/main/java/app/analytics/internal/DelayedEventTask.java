/*
 * Holds a start and end time for a TimerController. Running it does no work itself; it posts an
 * EventLogTask that wraps this object onto the handler's task executor, and that task reads the
 * times.
 */
package app.analytics.internal;

public final class DelayedEventTask
implements Runnable {
    private static String[] strings;
    public final long endTime;
    public final TimerController owner;
    public final long startTime;
    
    public DelayedEventTask(final TimerController owner, final long startTime, final long endTime) {
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
    }
    
    @Override
    public final void run() {
        this.owner.handler.appComponent.getTaskExecutor().post(new EventLogTask(this));
    }
}
