/*
 * Each get() returns LongFeatureFlags.getFlagB() boxed as an Object; INSTANCE is the shared
 * supplier.
 */
package app.analytics.internal;

import ads.internal.LongFeatureFlags;

public final class LongFlagBProvider implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new LongFlagBProvider();

    @Override
    public final Object get() {
        // Reading the field makes sure FlagRegistry is initialized.
        Flag<Long> pollInterval = FlagRegistry.POLLING_INTERVAL_MS;
        return LongFeatureFlags.getFlagB();
    }

    private static String[] longFlagBKeys;
}
