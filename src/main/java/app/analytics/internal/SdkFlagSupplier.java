package app.analytics.internal;

import ads.internal.FeatureFlags3;

/**
 * Supplies FeatureFlags3.isSecondFlagEnabled as a generic value. INSTANCE is the one shared
 * instance.
 */
public final class SdkFlagSupplier implements ValueSupplier {
    private static String[] stringTable;
    public static final ValueSupplier INSTANCE = new SdkFlagSupplier();

    @Override
    public final Object get() {
        // reading the field makes sure the registry class is initialised
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return FeatureFlags3.isSecondFlagEnabled();
    }
}
