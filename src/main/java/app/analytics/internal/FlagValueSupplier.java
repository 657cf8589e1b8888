/*
 * Stateless shared supplier whose get returns the result of MetricsConfig.isEnabled as an Object,
 * through the ValueSupplier interface.
 */
package app.analytics.internal;

import ads.internal.MetricsConfig;

public final class FlagValueSupplier implements ValueSupplier{
    // Instance
    public static final ValueSupplier INSTANCE=new FlagValueSupplier();

    // Override Methods
    @Override
    public final Object get() {
        Flag<Long> pollIntervalMs=FlagRegistry.POLLING_INTERVAL_MS;
        return MetricsConfig.isEnabled();
    }
}
