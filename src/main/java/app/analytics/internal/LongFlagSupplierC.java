package app.analytics.internal;

import ads.internal.FeatureFlags3;

/**
 * Value supplier for long feature flags.
 */
public final class LongFlagSupplierC implements ValueSupplier {
    private static String[] strings;
    public static final ValueSupplier INSTANCE = new LongFlagSupplierC();

    @Override
    public final Object get() {
        // Touches FeatureFlags before reading the value.
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        // The FeatureFlags3 result is returned boxed as Object; the flag read above does not feed
        // into it.
        return FeatureFlags3.isFirstFlagEnabled();
    }
}
