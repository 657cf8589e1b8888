/*
 * A Runnable that holds a Bundle until run, then passes that same Bundle object, without copying
 * it, to the EventManager's filterConsentParams.
 */
package app.analytics.internal;

import android.os.Bundle;

public final class BundleDispatchTask2 implements Runnable {
    private static String[] keys;
    public final EventManager owner;
    public final Bundle bundle;

    public BundleDispatchTask2(EventManager eventManager, Bundle bundle) {
        this.owner = eventManager;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        this.owner.filterConsentParams(this.bundle);
    }
}
