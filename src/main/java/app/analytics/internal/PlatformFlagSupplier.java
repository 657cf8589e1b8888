/*
 * Shared singleton whose get() returns the current result of ExperimentFlags.readValue() on each
 * call, with nothing cached.
 */
package app.analytics.internal;

import ads.internal.ExperimentFlags;

public final class PlatformFlagSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new PlatformFlagSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return ExperimentFlags.readValue();
    }
}
