/*
 * A shared ValueSupplier whose get returns ExperimentFlags.getLongFlag unchanged, read again on
 * every call rather than cached.
 */
package app.analytics.internal;

import ads.internal.ExperimentFlags;

public final class LongFlagSupplier implements ValueSupplier {
    private static String[] keys;
    public static final ValueSupplier instance = new LongFlagSupplier();

    @Override
    public final Object get() {
        Flag<Long> pollIntervalMs = FlagRegistry.POLLING_INTERVAL_MS;
        return ExperimentFlags.getLongFlag();
    }
}
