package app.analytics.internal;

import ads.internal.ExperimentFlags;

/**
 * Value supplier for long experiment flags.
 */
public final class LongFlagSupplierA implements ValueSupplier {
    private static String[] strings;
    public static final ValueSupplier INSTANCE = new LongFlagSupplierA();

    @Override
    public final Object get() {
        // Touches FeatureFlags before reading the value.
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        // The ExperimentFlags value is returned boxed as Object; the flag read above does not feed
        // into it.
        return ExperimentFlags.getFlagAf();
    }
}
