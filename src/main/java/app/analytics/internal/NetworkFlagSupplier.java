/*
 * A shared ValueSupplier whose get returns FeatureGate.isEnabled as it stands at call time, not at
 * creation.
 */
package app.analytics.internal;

import ads.internal.FeatureGate;

public final class NetworkFlagSupplier implements ValueSupplier {
    private static String[] keys;
    public static final ValueSupplier instance = new NetworkFlagSupplier();

    @Override
    public final Object get() {
        Flag<Long> pollIntervalMs = FlagRegistry.POLLING_INTERVAL_MS;
        return FeatureGate.isEnabled();
    }
}
