/*
 * A Runnable that keeps a dispatcher, one ParcelableEntry and a package name. When run, it asks
 * the dispatcher's app context to check its initialization and then to process that entry for that
 * package.
 */
package app.analytics.internal;

public final class DispatchTask2 implements Runnable {
    private static String[] decodedStrings;
    public final EventService dispatcher;
    public final ParcelableEntry request;
    public final String packageName;

    public DispatchTask2(EventService dispatcher, ParcelableEntry request, String packageName) {
        this.dispatcher = dispatcher;
        this.request = request;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        // Flushing first lets earlier pending work complete before this event is processed.
        EventService.getAppContext(dispatcher).checkInitialized();
        EventService.getAppContext(dispatcher).processMessage(request, packageName);
    }
}
