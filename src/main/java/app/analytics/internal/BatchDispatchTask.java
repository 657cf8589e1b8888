/*
 * Routes one event parcel on behalf of an EventService once its app context has been checked as
 * initialized. A parcel whose value is null is handled as an app event, and any other parcel is
 * applied as a conditional property, with the same callback used in both cases.
 */
package app.analytics.internal;

public final class BatchDispatchTask implements Runnable {
    private static String[] strings;
    public final AppEventRecord callback;
    public final EventParcel info;
    public final EventService service;
    
    public BatchDispatchTask(final EventService service, final EventParcel info, final AppEventRecord callback) {
        this.service = service;
        this.info = info;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        EventService.getAppContext(this.service).checkInitialized();
        if (this.info.value.getValue() == null) {
            EventService.getAppContext(this.service).handleEventForApp(this.info, this.callback);
            return;
        }
        EventService.getAppContext(this.service).applyConditionalProperty(this.info, this.callback);
    }
}
