/*
 * Each get() returns MetricsConfig.getWindowMillis() boxed as an Object; INSTANCE is the shared
 * supplier.
 */
package app.analytics.internal;

import ads.internal.MetricsConfig;

public final class ObjectFlagDProvider implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ObjectFlagDProvider();

    @Override
    public final Object get() {
        // Reading the field makes sure FlagRegistry is initialized.
        Flag<Long> pollInterval = FlagRegistry.POLLING_INTERVAL_MS;
        return MetricsConfig.getWindowMillis();
    }

    private static String[] objectFlagDKeys;
}
