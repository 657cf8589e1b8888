package app.analytics.internal;

/**
 * Runs the host's app context steps for the given request.
 */
public final class QueueDrainTask implements Runnable {
    private static String[] strings = null;
    public final ServiceHost owner;
    public final RequestInfo job;

    public QueueDrainTask(ServiceHost owner, RequestInfo job) {
        this.owner = owner;
        this.job = job;
    }

    @Override
    public final void run() {
        // The host's app context is fetched for each call. The version file is synced before the
        // job's app data is deleted.
        ServiceHost.getAppContext(this.owner).syncVersionFile();
        ServiceHost.getAppContext(this.owner).deleteAppData(this.job);
    }
}
