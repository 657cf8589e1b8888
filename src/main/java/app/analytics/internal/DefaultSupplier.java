package app.analytics.internal;

import ads.internal.FeatureFlags9;

public final class DefaultSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new DefaultSupplier();

    @Override // app.analytics.internal.ValueSupplier
    public final Object getValue() {
        Flag<Long> pollIntervalMs = FlagRegistry.pollIntervalMs;
        return FeatureFlags9.isFlagFour();
    }
}
