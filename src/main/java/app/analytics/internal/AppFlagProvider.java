package app.analytics.internal;

import ads.internal.FeatureFlags5;

/**
 * Stateless supplier shared through INSTANCE; returns the FeatureFlags5 flag unchanged.
 */
public final class AppFlagProvider implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new AppFlagProvider();

    @Override
    public final Object getValue() {
        // Reading the field makes sure FlagRegistry is initialized.
        Flag<Long> pollInterval = FlagRegistry.pollIntervalMs;
        return FeatureFlags5.isFlagTwo();
    }

    private static String[] appFlagKeys;
}
