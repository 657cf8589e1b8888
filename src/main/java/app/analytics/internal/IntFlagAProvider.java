/*
 * Each get() returns ExperimentFlags.getFlagI() narrowed to int with a cast and boxed as an
 * Integer; INSTANCE is the shared supplier.
 */
package app.analytics.internal;

import ads.internal.ExperimentFlags;

public final class IntFlagAProvider implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new IntFlagAProvider();

    @Override
    public final Object get() {
        // Reading the field makes sure FlagRegistry is initialized.
        Flag<Long> pollInterval = FlagRegistry.POLLING_INTERVAL_MS;
        return (int) ExperimentFlags.getFlagI();
    }

    private static String[] intFlagAKeys;
}
