/*
 * Supplies, through one shared instance, ExperimentFlags.getLongValue() cast to int, so only its
 * low 32 bits survive, boxed as an Integer.
 */
package app.analytics.internal;

import ads.internal.ExperimentFlags;

public final class Int64Provider implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new Int64Provider();
    private static String[] tagNames;

    @Override
    public final Object get() {
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;

        return (int) ExperimentFlags.getLongValue();
    }
}
