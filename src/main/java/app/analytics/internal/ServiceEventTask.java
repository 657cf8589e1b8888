/*
 * Runnable that, when it runs, asks getMessageStore of service.b to fetch a bundle list for key
 * and value, passing receiver along. All four values are fixed at construction, so the call can be
 * deferred to whatever thread executes the task.
 */
package app.analytics.internal;

import ads.internal.BundleTransactable;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventTask implements Runnable {

    public final String key;

    public final AppMeasurementDynamiteService service;

    public final BundleTransactable receiver;

    public final String value;

    private static String[] strings;

    public ServiceEventTask(AppMeasurementDynamiteService service, BundleTransactable receiver, String key, String value) {
        this.service = service;
        this.receiver = receiver;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        this.service.b.getMessageStore().fetchBundleList(this.receiver, this.key, this.value);
    }
}
