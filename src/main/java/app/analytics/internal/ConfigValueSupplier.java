package app.analytics.internal;

import ads.internal.ExperimentFlags;

public final class ConfigValueSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ConfigValueSupplier();

    @Override // app.analytics.internal.ValueSupplier
    public final Object getValue() {
        Flag<Long> pollIntervalMs = FlagRegistry.pollIntervalMs;
        return ExperimentFlags.getFlagR();
    }
}
