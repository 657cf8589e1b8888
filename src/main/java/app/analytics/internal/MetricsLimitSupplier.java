/*
 * Supplies MetricsConfig.getLimit() as an Integer; the Long is narrowed by a plain cast, so values
 * beyond int range wrap around.
 */
package app.analytics.internal;

import ads.internal.MetricsConfig;

public final class MetricsLimitSupplier implements ValueSupplier {

    @Override
    public final Object get() {
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return Integer.valueOf((int) ((Long) MetricsConfig.getLimit()).longValue());
    }

    public static final ValueSupplier INSTANCE = new MetricsLimitSupplier();
}
