/*
 * When run, gets the EventService's app context, calls checkInitialized on it, and then hands it
 * the stored AppEventRecord to process. Both calls go through EventService.getAppContext, and the
 * initialization check always comes first.
 */
package app.analytics.internal;

public final class ServiceWorkRunnable implements Runnable {

    private static String[] messages;
    public final EventService owner;
    public final AppEventRecord request;

    public ServiceWorkRunnable(EventService serviceHost, AppEventRecord requestInfo) {
        this.owner = serviceHost;
        this.request = requestInfo;
    }

    @Override
    public final void run() {
        EventService.getAppContext(this.owner).checkInitialized();
        EventService.getAppContext(this.owner).processEvent(this.request);
    }
}
