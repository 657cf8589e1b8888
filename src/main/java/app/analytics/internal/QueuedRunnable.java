/*
 * Runnable that, in this order, makes the dispatcher sync its version file, adds the wrapped task
 * to its pending tasks, then asks it to upload events.
 */
package app.analytics.internal;

public final class QueuedRunnable implements Runnable {
    public final ServiceRunner dispatcher;

    public final Runnable task;

    public QueuedRunnable(ServiceDelegate ServiceDelegate, ServiceRunner dispatcher, Runnable task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        this.dispatcher.syncVersionFile();
        this.dispatcher.addPendingTask(this.task);
        this.dispatcher.uploadEvents();
    }

    private static String[] stringTable;
}
