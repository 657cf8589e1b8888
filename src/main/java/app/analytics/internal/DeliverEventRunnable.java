/*
 * Defers a bundle upload; when run, it hands the stored task, event and name to the message store
 * reached through the service's field b.
 */
package app.analytics.internal;

import ads.internal.BundleTransactable;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class DeliverEventRunnable implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final ParcelableEntry event;
    public final String eventName;
    public final BundleTransactable task;

    public DeliverEventRunnable(AppMeasurementDynamiteService service, BundleTransactable task, ParcelableEntry event, String eventName) {
        this.service = service;
        this.task = task;
        this.event = event;
        this.eventName = eventName;
    }

    @Override
    public final void run() {
        // The store is looked up at run time, not at construction.
        this.service.b.getMessageStore().uploadBundle(this.task, this.event, this.eventName);
    }
}
