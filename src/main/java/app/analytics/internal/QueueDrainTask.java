/*
 * For one record, calls syncVersionFile and then deleteAppData on the owner's app context, in that
 * order, on whatever thread runs it.
 */
package app.analytics.internal;

/**
 * Runs the host's app context steps for the given request.
 */
public final class QueueDrainTask implements Runnable {
    private static String[] strings = null;
    public final EventService owner;
    public final AppEventRecord job;

    public QueueDrainTask(EventService owner, AppEventRecord job) {
        this.owner = owner;
        this.job = job;
    }

    @Override
    public final void run() {
        EventService.getAppContext(this.owner).syncVersionFile();
        EventService.getAppContext(this.owner).deleteAppData(this.job);
    }
}
