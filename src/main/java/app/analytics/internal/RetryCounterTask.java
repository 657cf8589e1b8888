/*
 * Counts retry attempts in the preference store and stops retrying after a fixed number. Each run
 * calls stop first. If the limit flag is already set, it logs the index-1 info message and does
 * nothing else. Otherwise it increments retryCount and either retries or, once the limit is
 * reached, logs the index-0 warning and sets retryLimitReached. Both the count and the flag live
 * in preferences, so they carry over between runs.
 */
package app.analytics.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class RetryCounterTask implements Runnable {

    private static String[] strings;

    public final EventManager controller;

    static {
        String[] encoded = new String[] {
                "ScKit-1ef9a796f48298b9b61547bd2639895451d48535079b702fb574d50a0856a15d741c2514e877afcf9d5c97c7d77be4e1706a019074084dcce411f304ecd72b1b2594038c655c4e7b4d09e99ee4abd0ae", "ScKit-1c4432106f90013ab10b544afbaaf031a2ae36c9958d2311f765080c97a9b60e068b18217585ae1a5563e53ee30b7c26836ae0f2ef28d9de0dbdb9ce607a7ced"
        };
        String[] d = new String[encoded.length];
        d[0] = StringDecoder.decode(encoded[0]);
        d[1] = StringDecoder.decode(encoded[1]);
        RetryCounterTask.strings = d;
    }

    public RetryCounterTask(EventManager controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        EventManager base = this.controller;
        base.stop();
        if (!base.appComponent.getPreferenceStore().retryLimitReached.get()) {
            // count is the value before the increment, and the check below uses it.
            long count = base.appComponent.getPreferenceStore().retryCount.get();
            base.appComponent.getPreferenceStore().retryCount.set(1L + count);
            base.appComponent.getConfig();
            // Give up after five attempts.
            if (count >= 5L) {
                base.appComponent.getLogger().getWarnLogger().logMessage(Array.get(strings, 0).toString());
                base.appComponent.getPreferenceStore().retryLimitReached.set(true);
                return;
            }
            base.appComponent.retry();
            return;
        }
        // Reached only when an earlier run has already set retryLimitReached.
        base.appComponent.getLogger().getInfoLogger().logMessage(Array.get(strings, 1).toString());
    }
}
