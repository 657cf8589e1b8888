/*
 * Exposes one shared instance whose get calls ExperimentFlags.getFlagZ on every call and returns
 * that result unchanged.
 */
package app.analytics.internal;

import ads.internal.ExperimentFlags;

// Supplies the value from ExperimentFlags
public final class ValueSupplierOne implements ValueSupplier {
    private static String[] encodedStrings;
    public static final ValueSupplier instance = new ValueSupplierOne();

    // Returns the value
    @Override
    public final Object get() {
        Flag<Long> pollIntervalMs = FlagRegistry.POLLING_INTERVAL_MS;
        return ExperimentFlags.getFlagZ();
    }
}
