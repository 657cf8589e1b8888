package app.analytics.internal;

import ads.internal.ProviderSupplier;

public final class ProviderLongSupplier implements ValueSupplier {
    public static final ValueSupplier instance = new ProviderLongSupplier();

    private static String[] strings;

    @Override
    public final Object get() {
        // Reading the registry field makes sure FlagRegistry is initialized.
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return ProviderSupplier.isEnabled();
    }
}
