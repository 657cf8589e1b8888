/*
 * Defers an event fetch: run() passes the task, event name, origin and flag to the message store
 * reached through the service's field b. All arguments are fixed at construction.
 */
package app.analytics.internal;

import ads.internal.BundleTransactable;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class LogEventRunnable implements Runnable {
    public final AppMeasurementDynamiteService service;
    /**
     * Passed through unchanged as the last argument of fetchEvents.
     */
    public final boolean enabled;
    public final String eventName;
    public final String origin;
    public final BundleTransactable task;

    public LogEventRunnable(AppMeasurementDynamiteService service, BundleTransactable task, String eventName, String origin, boolean enabled
                    ) {
        this.service = service;
        this.task = task;
        this.eventName = eventName;
        this.origin = origin;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        this.service.b.getMessageStore().fetchEvents(this.task, this.eventName, this.origin, this.enabled);
    }
}
