package app.analytics.internal;

public final class ServiceWorkRunnable implements Runnable {

    private static String[] messages;
    public final ServiceHost owner;
    public final RequestInfo request;

    public ServiceWorkRunnable(ServiceHost serviceHost, RequestInfo requestInfo) {
        this.owner = serviceHost;
        this.request = requestInfo;
    }

    @Override
    public final void run() {
        // prepare runs before onAppStart, and both run on whichever thread executes this task.
        ServiceHost.getAppContext(this.owner).prepare();
        ServiceHost.getAppContext(this.owner).onAppStart(this.request);
    }
}
