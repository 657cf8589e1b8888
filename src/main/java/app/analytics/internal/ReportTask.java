/*
 * Runnable that asks the message store to fetch payloads for a key and value, passing a
 * caller-supplied AtomicReference through.
 */
package app.analytics.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class ReportTask implements Runnable {
    public final EventManager owner;
    public final AtomicReference reference;
    public final String key;
    public final String value;

    public ReportTask(EventManager reportingService, AtomicReference atomicReference, String str, String str2, String str3) {
        this.owner = reportingService;
        this.reference = atomicReference;
        this.key = str2;
        this.value = str3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The AtomicReference is the same object the creator passed in, and the second argument is
        // always null.
        this.owner.appComponent.getMessageStore().fetchPayloads(this.reference, null, this.key, this.value);
    }
}
