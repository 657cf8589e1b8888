/*
 * Defers a single storeEventBundle call: the service, event record and extras bundle are captured
 * at construction and passed through unchanged whenever run is invoked.
 */
package app.analytics.internal;

import android.os.Bundle;

public final class BundleDispatchTask implements Runnable {

    public final Bundle extras;

    public final AppEventRecord request;

    public final EventService service;

    public BundleDispatchTask(EventService service, AppEventRecord request, Bundle extras) {
        this.service = service;
        this.request = request;
        this.extras = extras;
    }

    @Override
    public final void run() {
        this.service.storeEventBundle(this.request, this.extras);
    }
}
