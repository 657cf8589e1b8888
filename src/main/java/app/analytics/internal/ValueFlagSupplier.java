/*
 * Reads ExperimentFlags.valueFlag() on every get call and returns it boxed as a Long, for code
 * that reads flags through ValueSupplier.
 */
package app.analytics.internal;

import ads.internal.ExperimentFlags;

public final class ValueFlagSupplier implements ValueSupplier  {

    public static final ValueSupplier instance = new ValueFlagSupplier();

    @Override
    public final Object get() {
        Flag<Long> longFlag = FlagRegistry.POLLING_INTERVAL_MS;
        return Long.valueOf(ExperimentFlags.valueFlag());
    }
}
