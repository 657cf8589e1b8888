/*
 * Stateless shared supplier whose get returns the result of ExperimentFlags.getFlagQ as an Object,
 * for callers that use the ValueSupplier interface.
 */
package app.analytics.internal;

import ads.internal.ExperimentFlags;

public final class LongFlagSupplier3 implements ValueSupplier{
    // Instance
    public static final ValueSupplier INSTANCE=new LongFlagSupplier3();

    // Override Methods
    @Override
    public final Object get() {
        Flag<Long> pollIntervalMs=FlagRegistry.POLLING_INTERVAL_MS;
        return ExperimentFlags.getFlagQ();
    }
}
