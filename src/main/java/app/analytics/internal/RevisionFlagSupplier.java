/*
 * ValueSupplier singleton whose get returns FeatureFlags5.getFlagLong() cast to int, boxed as an
 * Integer on every call.
 */
package app.analytics.internal;

import ads.internal.FeatureFlags5;

public final class RevisionFlagSupplier implements ValueSupplier {
    public static final ValueSupplier instance = new RevisionFlagSupplier();

    @Override
    public final Object get() {
        Flag<Long> pollIntervalFlag = FlagRegistry.POLLING_INTERVAL_MS;
        return (int) FeatureFlags5.getFlagLong();
    }

    private static String[] stringTable;
}
