/*
 * Defers the work to the worker thread and holds only the service and the request until then.
 */
package app.analytics.internal;

/**
 * The service side of an analytics reset (EventService.resetAnalyticsData), run on the worker: the
 * app's metadata is created or brought up to date from the request.
 */
public final class ResetDataTask implements Runnable {
    public final EventService service;
    public final AppEventRecord request;

    public ResetDataTask(EventService service, AppEventRecord request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public final void run() {
        // The readiness check runs before the request is queued, on every run.
        EventService.getAppContext(service).checkInitialized();
        EventService.getAppContext(service).queueBatch(request);
    }
}
