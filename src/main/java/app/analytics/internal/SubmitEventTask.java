/*
 * Runnable that, on whatever thread runs it, checks that the app context is initialized and then
 * hands one event record to its processEvent.
 */
package app.analytics.internal;

public final class SubmitEventTask implements Runnable {

    public final AppEventRecord event;

    public final EventService service;

    public SubmitEventTask(EventService t, AppEventRecord r) {
        service=t;
        event=r;
    }

    @Override
    public final void run() {
        // The check runs before processing; if it throws, processEvent is not reached.
        EventService.getAppContext(service).checkInitialized();
        EventService.getAppContext(service).processEvent(event);
    }

}
