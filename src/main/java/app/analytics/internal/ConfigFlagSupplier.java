/*
 * Stateless singleton ValueSupplier whose get returns ProviderSupplier2.getValue() on every call.
 */
package app.analytics.internal;

import ads.internal.ProviderSupplier2;

public final class ConfigFlagSupplier
implements ValueSupplier {
    private static String[] strings;
    public static final ValueSupplier INSTANCE = new ConfigFlagSupplier();
    
    @Override
    public final Object get() {
        final Flag<Long> pollIntervalMs = FlagRegistry.POLLING_INTERVAL_MS;
        return ProviderSupplier2.getValue();
    }
}
