/*
 * Supplies the result of FeatureFlags5.isFlagThree() unchanged through the ValueSupplier
 * interface, via one shared instance.
 */
package app.analytics.internal;

import ads.internal.FeatureFlags5;

public final class FeatureFlagSupplier implements ValueSupplier {

    @Override
    public final Object get() {
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return FeatureFlags5.isFlagThree();
    }

    public static final ValueSupplier INSTANCE = new FeatureFlagSupplier();
}
