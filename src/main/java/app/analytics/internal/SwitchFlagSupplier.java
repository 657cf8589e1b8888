/*
 * Shared singleton whose get() returns the current result of FeatureSwitches.currentValue() on
 * each call, with nothing cached.
 */
package app.analytics.internal;

import ads.internal.FeatureSwitches;

public final class SwitchFlagSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new SwitchFlagSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return FeatureSwitches.currentValue();
    }
}
