package c.g.a.c.j.h;

import android.os.Binder;

public final class f3 {
    private static String[] decodedStrings;

    // Retries with the caller's identity cleared when the first attempt is denied.
    public static <V> V a(final g3<V> source) {
        try {
            return (V) source.zza();
        }
        catch (SecurityException ex) {
            // The retry runs under this process's identity. The finally block restores the
            // caller's identity even if the retry throws.
            final long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                return (V) source.zza();
            }
            finally {
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        }
    }
}
