/*
 * Defers an instance-id fetch for the stored task, using the message store reached through the
 * service's field b when the runnable runs.
 */
package app.analytics.internal;

import ads.internal.BundleTransactable;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class DeliverTaskRunnable implements Runnable {
    public final BundleTransactable task;
    public final AppMeasurementDynamiteService service;

    public DeliverTaskRunnable(AppMeasurementDynamiteService service, BundleTransactable task) {
        this.service = service;
        this.task = task;
    }

    @Override
    public final void run() {
        this.service.b.getMessageStore().fetchInstanceId(this.task);
    }
}
