/*
 * ValueSupplier singleton whose get returns ExperimentFlags.getFlagK() cast to int, boxed as an
 * Integer on every call.
 */
package app.analytics.internal;

import ads.internal.ExperimentFlags;

public final class CountFlagSupplier implements ValueSupplier {
    public static final ValueSupplier instance = new CountFlagSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return (int) ExperimentFlags.getFlagK();
    }

    private static String[] stringTable;
}
