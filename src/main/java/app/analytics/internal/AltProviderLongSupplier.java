package app.analytics.internal;

import ads.internal.ProviderHolder;

/**
 * Shared instance. Each get() call delegates to ProviderHolder.isAltEnabled.
 */
public final class AltProviderLongSupplier implements ValueSupplier {
    public static final ValueSupplier instance = new AltProviderLongSupplier();

    private static String[] strings;

    @Override
    public final Object get() {
        // Reading the registry field makes sure FlagRegistry is initialized.
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return ProviderHolder.isAltEnabled();
    }
}
