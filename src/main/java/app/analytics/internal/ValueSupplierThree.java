/*
 * Exposes one shared instance whose get calls FlagSupplier.isEnabled on every call and returns
 * that result unchanged.
 */
package app.analytics.internal;

import ads.internal.FlagSupplier;

// Supplies the value from FlagSupplier
public final class ValueSupplierThree implements ValueSupplier {
    private static String[] encodedStrings;
    public static final ValueSupplier instance = new ValueSupplierThree();

    // Returns value
    @Override
    public final Object get() {
        Flag<Long> pollIntervalMs = FlagRegistry.POLLING_INTERVAL_MS;
        return FlagSupplier.isEnabled();
    }
}
