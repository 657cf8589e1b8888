/*
 * Stateless shared supplier whose get returns the result of FeatureFlags5.isFlagOne as an Object,
 * for callers that use the ValueSupplier interface.
 */
package app.analytics.internal;

import ads.internal.FeatureFlags5;

public final class FeatureFlagValueSupplier implements ValueSupplier{
    // Instance
    public static final ValueSupplier INSTANCE=new FeatureFlagValueSupplier();

    // Override Methods
    @Override
    public final Object get() {
        Flag<Long> pollIntervalMs=FlagRegistry.POLLING_INTERVAL_MS;
        return FeatureFlags5.isFlagOne();
    }
}
