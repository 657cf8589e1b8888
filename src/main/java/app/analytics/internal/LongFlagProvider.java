/*
 * Each get() returns SecondaryFeatureFlags.isEnabled() boxed as an Object; INSTANCE is the shared
 * supplier.
 */
package app.analytics.internal;

import ads.internal.SecondaryFeatureFlags;

public final class LongFlagProvider implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new LongFlagProvider();

    @Override
    public final Object get() {
        // Reading the field makes sure FlagRegistry is initialized.
        Flag<Long> pollInterval = FlagRegistry.POLLING_INTERVAL_MS;
        return SecondaryFeatureFlags.isEnabled();
    }

    private static String[] longFlagKeys;
}
