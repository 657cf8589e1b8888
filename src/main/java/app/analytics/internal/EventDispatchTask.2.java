package app.analytics.internal;

public final class EventDispatchTask implements Runnable {
    private static String[] decodedStrings;
    public final ServiceHost dispatcher;
    public final Event request;
    public final String packageName;

    public EventDispatchTask(ServiceHost dispatcher, Event request, String packageName) {
        this.dispatcher = dispatcher;
        this.request = request;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        // Flushing first lets earlier pending work complete before this event is processed.
        ServiceHost.getAppContext(dispatcher).flush();
        ServiceHost.getAppContext(dispatcher).processEvent(request, packageName);
    }
}
