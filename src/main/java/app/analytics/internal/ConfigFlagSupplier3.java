/*
 * ValueSupplier singleton whose get returns MetricsConfig.getRatio(), reading it afresh on every
 * call.
 */
package app.analytics.internal;

import ads.internal.MetricsConfig;

public final class ConfigFlagSupplier3 implements ValueSupplier {
    public static final ValueSupplier instance = new ConfigFlagSupplier3();

    @Override
    public final Object get() {
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return MetricsConfig.getRatio();
    }

    private static String[] stringTable;
}
