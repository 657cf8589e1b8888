package app.analytics.internal;

/**
 * Runs both steps on one thread: prepare is always called before the request is processed.
 */
public final class ClientCommandRunnable implements Runnable {
    private static String[] stringTable;
    public final ServiceHost hub;
    public final RequestInfo clientInfo;

    public ClientCommandRunnable(ServiceHost serviceHost, RequestInfo requestInfo) {
        this.hub = serviceHost;
        this.clientInfo = requestInfo;
    }

    @Override
    public final void run() {
        ServiceHost.getAppContext(this.hub).prepare();
        ServiceHost.getAppContext(this.hub).processRequest(this.clientInfo);
    }
}
