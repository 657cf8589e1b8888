package app.analytics.internal;

import ads.internal.ExperimentFlags;

/**
 * Shared instance. Each get() call delegates to ExperimentFlags.getBaseValue.
 */
public final class BaseLongSupplier implements ValueSupplier {
    public static final ValueSupplier instance = new BaseLongSupplier();

    private static String[] strings;

    @Override
    public final Object get() {
        // Reading the registry field makes sure FlagRegistry is initialized.
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return ExperimentFlags.getBaseValue();
    }
}
