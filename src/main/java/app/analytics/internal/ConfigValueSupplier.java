/*
 * Shared singleton ValueSupplier whose get returns the result of ExperimentFlags.getFlagR(),
 * calling it on every get.
 */
package app.analytics.internal;

import ads.internal.ExperimentFlags;

public final class ConfigValueSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ConfigValueSupplier();

    @Override // app.analytics.internal.ValueSupplier
    public final Object get() {
        Flag<Long> pollIntervalMs = FlagRegistry.POLLING_INTERVAL_MS;
        return ExperimentFlags.getFlagR();
    }
}
