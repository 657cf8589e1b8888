/*
 * A shared ValueSupplier whose get returns FlagProvider3.isFeatureEnabled, read again on every
 * call, so the value reflects the provider at call time.
 */
package app.analytics.internal;

import ads.internal.FlagProvider3;

public final class ServiceFlagSupplier implements ValueSupplier {
    private static String[] keys;
    public static final ValueSupplier instance = new ServiceFlagSupplier();

    @Override
    public final Object get() {
        Flag<Long> pollIntervalMs = FlagRegistry.POLLING_INTERVAL_MS;
        return FlagProvider3.isFeatureEnabled();
    }
}
