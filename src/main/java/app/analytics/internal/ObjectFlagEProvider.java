/*
 * Each get() returns MetricsConfig.getLabel() as an Object; INSTANCE is the shared supplier.
 */
package app.analytics.internal;

import ads.internal.MetricsConfig;

public final class ObjectFlagEProvider implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ObjectFlagEProvider();

    @Override
    public final Object get() {
        // Reading the field makes sure FlagRegistry is initialized.
        Flag<Long> pollInterval = FlagRegistry.POLLING_INTERVAL_MS;
        return MetricsConfig.getLabel();
    }

    private static String[] objectFlagEKeys;
}
