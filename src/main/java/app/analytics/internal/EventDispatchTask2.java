/*
 * Runnable that reads isCollectionEnabled from service.b and sends that boolean to receiver
 * through getUtils().sendBoolean.
 */
package app.analytics.internal;

import ads.internal.BundleTransactable;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventDispatchTask2 implements Runnable {

    public final AppMeasurementDynamiteService service;

    public final BundleTransactable receiver;

    private static String[] strings;

    public EventDispatchTask2(AppMeasurementDynamiteService service, BundleTransactable receiver) {
        this.service = service;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        this.service.b.getUtils().sendBoolean(this.receiver, this.service.b.isCollectionEnabled());
    }
}
