/*
 * Shared singleton whose get() returns the current result of ExperimentFlags2.isEnabled() on each
 * call, with nothing cached.
 */
package app.analytics.internal;

import ads.internal.ExperimentFlags2;

public final class SecondaryFlagSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new SecondaryFlagSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return ExperimentFlags2.isEnabled();
    }
}
