package app.analytics.internal;

import ads.internal.FeatureFlags9;

/**
 * Supplies, through one shared instance, whatever FeatureFlags9.isFlagOne() returns, handed back
 * as the Object result of get().
 */
public final class ServiceProvider implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ServiceProvider();
    private static String[] tagTable;

    @Override
    public final Object get() {
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;

        return FeatureFlags9.isFlagOne();
    }
}
