package app.analytics.internal;

import c.g.a.c.j.h.na;

public final class AnalyticsConfigFlagSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new AnalyticsConfigFlagSupplier();

    @Override
    public final Object get() {
        // Reading the field makes sure the flag holder class is loaded.
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        // The flag is read again on each call and boxed to fit the Object return type.
        return Boolean.valueOf(na.a());
    }
}
