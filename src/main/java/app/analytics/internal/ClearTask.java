/*
 * Runnable that, on the connection's owning uploader, clears the remote with a null argument and
 * then flushes its tasks, in that order.
 */
package app.analytics.internal;

public final class ClearTask implements Runnable {
    public final AppMeasurementServiceConnection owner;

    public ClearTask(AppMeasurementServiceConnection connectionManager) {
        this.owner = connectionManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ServiceUploader.clearRemote(this.owner.owner, null);
        ServiceUploader.flushTasks(this.owner.owner);
    }
}
