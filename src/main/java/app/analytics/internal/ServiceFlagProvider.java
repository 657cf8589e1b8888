/*
 * Exposes ExperimentFlags.readValue() as a ValueSupplier through the shared FACTORY instance,
 * reading it again on every get() call.
 */
package app.analytics.internal;

import ads.internal.ExperimentFlags;

public final class ServiceFlagProvider implements ValueSupplier {
    public static final ValueSupplier FACTORY = new ServiceFlagProvider();

    @Override
    public final Object get() {
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return ExperimentFlags.readValue();
    }
}
