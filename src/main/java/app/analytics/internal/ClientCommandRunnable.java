/*
 * When run, calls checkInitialized on the hub's app context and then, in that order, hands the
 * stored AppEventRecord to storeConsentSettings.
 */
package app.analytics.internal;

public final class ClientCommandRunnable implements Runnable {
    private static String[] stringTable;
    public final EventService hub;
    public final AppEventRecord clientInfo;

    public ClientCommandRunnable(EventService serviceHost, AppEventRecord requestInfo) {
        this.hub = serviceHost;
        this.clientInfo = requestInfo;
    }

    @Override
    public final void run() {
        EventService.getAppContext(this.hub).checkInitialized();
        EventService.getAppContext(this.hub).storeConsentSettings(this.clientInfo);
    }
}
