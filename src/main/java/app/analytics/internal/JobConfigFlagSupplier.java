package app.analytics.internal;

import c.g.a.c.j.h.jb;

public final class JobConfigFlagSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new JobConfigFlagSupplier();

    @Override
    public final Object get() {
        // Reading the field makes sure the flag holder class is loaded.
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        // The flag is read again on each call and boxed to fit the Object return type.
        return Boolean.valueOf(jb.b.get().zza());
    }
}
