/*
 * Holds no state: each get asks FeatureFlags9 afresh and boxes the boolean, so nothing is cached
 * and one INSTANCE serves every caller.
 */
package app.analytics.internal;

import ads.internal.FeatureFlags9;

/**
 * Supplies FeatureFlags9.isFlagTwo() as the value and is shared through INSTANCE.
 */
public final class FeatureOn3Supplier implements ValueSupplier {
    private static String[] strings;
    public static final ValueSupplier INSTANCE = new FeatureOn3Supplier();

    @Override
    public final Object get() {
        Flag<Long> parameter = FlagRegistry.POLLING_INTERVAL_MS;
        return FeatureFlags9.isFlagTwo();
    }
}
