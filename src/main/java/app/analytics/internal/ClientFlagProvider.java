/*
 * Exposes SettingsProvider.isReady() as a ValueSupplier, shared through the single FACTORY
 * instance and read again on every get() call.
 */
package app.analytics.internal;

import ads.internal.SettingsProvider;

public final class ClientFlagProvider implements ValueSupplier {
    public static final ValueSupplier FACTORY = new ClientFlagProvider();

    @Override
    public final Object get() {
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return SettingsProvider.isReady();
    }
}
