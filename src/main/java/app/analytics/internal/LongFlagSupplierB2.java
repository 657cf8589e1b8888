package app.analytics.internal;

import c.g.a.c.j.h.ea;

/**
 * Value supplier for long experiment flags.
 */
public final class LongFlagSupplierB2 implements ValueSupplier {
    private static String[] strings;
    public static final ValueSupplier INSTANCE = new LongFlagSupplierB2();

    @Override
    public final Object get() {
        // Touches FeatureFlags before reading the value.
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        // The ea.b() value is returned boxed as Object; the flag read above does not feed into
        // it.
        return ea.b();
    }
}
