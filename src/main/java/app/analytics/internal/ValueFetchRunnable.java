/*
 * Reads the fallbackCode flag for the app id and hands the value back through a shared
 * AtomicReference that doubles as the monitor for the handoff.
 */
package app.analytics.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class ValueFetchRunnable implements Runnable {
    public final AtomicReference result;
    public final EventManager owner;

    public ValueFetchRunnable(EventManager eventManager, AtomicReference atomicReference) {
        owner = eventManager;
        result = atomicReference;
    }

    @Override
    public final void run() {
        AtomicReference atomicReference = result;
        EventManager eventManager = owner;
        synchronized (atomicReference) {
            try {
                atomicReference.set(eventManager.appComponent.getFlags().readFlag(eventManager.appComponent.getAppInfoProvider().getAppId(), FlagRegistry.fallbackCode));
            } finally {
                // Notifying in finally wakes a thread waiting on this reference even when the flag
                // read throws.
                atomicReference.notify();
            }
        }
    }
}
