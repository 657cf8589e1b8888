package app.analytics.internal;

import ads.internal.ExperimentFlags;

/**
 * Supplies ExperimentFlags.getFlagA as a generic value. INSTANCE is the one shared instance.
 */
public final class ServiceFlagSupplier2 implements ValueSupplier {
    private static String[] stringTable;
    public static final ValueSupplier INSTANCE = new ServiceFlagSupplier2();

    @Override
    public final Object get() {
        // reading the field makes sure the registry class is initialised
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return ExperimentFlags.getFlagA();
    }
}
