package app.analytics.internal;

import ads.internal.ProviderHolder;

public final class ProviderFlagLongSupplier implements ValueSupplier {
    public static final ValueSupplier instance = new ProviderFlagLongSupplier();

    private static String[] strings;

    @Override
    public final Object get() {
        // Reading the registry field makes sure FlagRegistry is initialized.
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return ProviderHolder.isFlagEnabled();
    }
}
