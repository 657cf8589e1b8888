/*
 * Supplies, through one shared instance, the long value from CachedSupplier.getLongValue(), boxed
 * as the Object that get() returns.
 */
package app.analytics.internal;

import ads.internal.CachedSupplier;

public final class ConfigProvider implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ConfigProvider();
    private static String[] tagOrder;

    @Override
    public final Object get() {
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;

        return CachedSupplier.getLongValue();
    }
}
