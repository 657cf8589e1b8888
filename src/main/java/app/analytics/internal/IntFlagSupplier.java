/*
 * A shared ValueSupplier whose get reads ExperimentFlags.getFlagG on every call and returns it as
 * an Integer after an int cast.
 */
package app.analytics.internal;

import ads.internal.ExperimentFlags;

public final class IntFlagSupplier implements ValueSupplier {
    private static String[] keys;
    public static final ValueSupplier instance = new IntFlagSupplier();

    @Override
    public final Object get() {
        Flag<Long> pollIntervalMs = FlagRegistry.POLLING_INTERVAL_MS;
        return Integer.valueOf((int) ExperimentFlags.getFlagG());
    }
}
