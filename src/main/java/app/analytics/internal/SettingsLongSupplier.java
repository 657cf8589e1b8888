package app.analytics.internal;

import ads.internal.SettingsProvider2;

/**
 * Shared instance. Each get() call delegates to SettingsProvider2.isEnabled.
 */
public final class SettingsLongSupplier implements ValueSupplier {
    public static final ValueSupplier instance = new SettingsLongSupplier();

    private static String[] strings;

    @Override
    public final Object get() {
        // Reading the registry field makes sure FlagRegistry is initialized.
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return SettingsProvider2.isEnabled();
    }
}
