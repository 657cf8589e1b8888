package app.analytics.internal;

public final class ClearTask implements Runnable {
    public final ConnectionManager owner;

    public ClearTask(ConnectionManager connectionManager) {
        this.owner = connectionManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ServiceUploader.clearService(this.owner.owner, null);
        ServiceUploader.onFlushTimer(this.owner.owner);
    }
}
