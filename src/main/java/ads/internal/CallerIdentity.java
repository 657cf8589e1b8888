/*
 * Helper for reads that may fail a permission check under the binder caller's identity. A
 * SecurityException from the second attempt, or any other exception, reaches the caller.
 */
package ads.internal;

import android.os.Binder;

public final class CallerIdentity {
    private static String[] decodedStrings;

    // Retries with the caller's identity cleared when the first attempt is denied.
    public static <V> V callUnrestricted(final LazySource<V> source) {
        try {
            // Any exception other than SecurityException propagates from here without a retry.
            return (V) source.get();
        }
        catch (SecurityException ex) {
            // The retry runs under this process's identity. The finally block restores the
            // caller's identity even if the retry throws.
            final long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                return (V) source.get();
            }
            finally {
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        }
    }
}
