/*
 * Reads the sentinelId flag for the app id into a shared AtomicReference and wakes one thread that
 * waits on that reference.
 */
package app.analytics.internal;

import java.util.concurrent.atomic.AtomicReference;

@SuppressWarnings("ALL")
public final class ValueFetchTask implements Runnable {
    public final EventManager owner;
    public final AtomicReference result;

    public ValueFetchTask(EventManager owner, AtomicReference atomicReference) {
        this.owner = owner;
        this.result = atomicReference;
    }

    @Override
    public final void run() {
        // Holding the reference's monitor is required for notify(), and it keeps a waiter from
        // missing the set.
        synchronized (this.result) {
            try {
                String appInstanceID = this.owner.appComponent.getAppInfoProvider().getAppId();
                long namespace = this.owner.appComponent.getFlags().getLong(appInstanceID, FlagRegistry.sentinelId);

                this.result.set(namespace);
            } finally {
                // Notifies even when the lookup throws, so the waiter wakes and the reference
                // keeps its earlier value.
                this.result.notify();
            }
        }
    }

    private static String[] valueFetchKeys;
}
