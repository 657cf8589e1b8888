package app.analytics.internal;

import ads.internal.ExperimentFlags;

public final class SecondaryLongSupplier implements ValueSupplier {
    public static final ValueSupplier instance = new SecondaryLongSupplier();

    private static String[] strings;

    @Override
    public final Object get() {
        // Reading the registry field makes sure FlagRegistry is initialized.
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return ExperimentFlags.getSecondaryValue();
    }
}
