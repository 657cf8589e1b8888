/*
 * A shared supplier with no instance fields whose get returns the result of
 * ConfigFlags.isFeatureC(), read again on every call.
 */
package app.analytics.internal;

import ads.internal.ConfigFlags;

public final class TertiaryLongSupplier implements ValueSupplier {
    private static String[] strings;
    public static final ValueSupplier INSTANCE = new TertiaryLongSupplier();

    @Override
    public final Object get() {
        Flag<Long> parameter = FlagRegistry.POLLING_INTERVAL_MS;
        return ConfigFlags.isFeatureC();
    }
}
