/*
 * Reads one config value for the app's own package through the owner's MeasurementManager,
 * publishes it in a shared AtomicReference, and wakes one thread waiting on that reference.
 */
package app.analytics.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultSetter implements Runnable {

    private static String[] strings;

    /**
     * The owner.
     */
    public final EventManager owner;

    /**
     * Result.
     */
    public final AtomicReference result;

    /**
     * @param owner  the owner.
     * @param result the result.
     */
    public ResultSetter(EventManager owner, AtomicReference result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        // The lock on result is held while setting and notifying, so a waiter that checks and
        // waits under the same lock cannot miss the notify. The finally block wakes the waiter
        // even if the lookup throws, in which case result is left unset.
        synchronized (result) {
            try {
                MeasurementManager appContext = owner.appComponent;
                result.set(appContext.getConfig().getValue(appContext.getAppInfoProvider().getAppPackageName(),
                        FlagRegistry.labelText));
            } finally {
                result.notify();
            }
        }
    }
}
