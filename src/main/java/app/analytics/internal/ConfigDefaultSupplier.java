/*
 * Supplies ConfigDefaults.getValue() boxed as a Long through the ValueSupplier interface, via one
 * shared instance.
 */
package app.analytics.internal;

import ads.internal.ConfigDefaults;

public final class ConfigDefaultSupplier implements ValueSupplier {

    @Override
    public final Object get() {
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return Long.valueOf(ConfigDefaults.getValue());
    }

    public static final ValueSupplier INSTANCE = new ConfigDefaultSupplier();
}
