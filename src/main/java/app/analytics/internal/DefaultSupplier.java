/*
 * Shared singleton ValueSupplier whose get returns the result of FeatureFlags9.isFlagFour(),
 * calling it on every get.
 */
package app.analytics.internal;

import ads.internal.FeatureFlags9;

public final class DefaultSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new DefaultSupplier();

    @Override // app.analytics.internal.ValueSupplier
    public final Object get() {
        Flag<Long> pollIntervalMs = FlagRegistry.POLLING_INTERVAL_MS;
        return FeatureFlags9.isFlagFour();
    }
}
