/*
 * Reads ExperimentFlags.intFlag() on each get call, casts it to int and returns it boxed as an
 * Integer.
 */
package app.analytics.internal;

import ads.internal.ExperimentFlags;

public final class IntFlagSupplier2 implements ValueSupplier {

    public static final ValueSupplier instance = new IntFlagSupplier2();

    @Override
    public final Object get() {
        Flag<Long> longFlag = FlagRegistry.POLLING_INTERVAL_MS;
        return (int)ExperimentFlags.intFlag();
    }
}
