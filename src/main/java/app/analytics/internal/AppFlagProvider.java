/*
 * Each get() returns FeatureFlags5.isFlagTwo() boxed as an Object; INSTANCE is the shared
 * supplier.
 */
package app.analytics.internal;

import ads.internal.FeatureFlags5;

public final class AppFlagProvider implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new AppFlagProvider();

    @Override
    public final Object get() {
        // Reading the field makes sure FlagRegistry is initialized.
        Flag<Long> pollInterval = FlagRegistry.POLLING_INTERVAL_MS;
        return FeatureFlags5.isFlagTwo();
    }

    private static String[] appFlagKeys;
}
