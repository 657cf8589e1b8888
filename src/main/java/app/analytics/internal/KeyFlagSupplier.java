/*
 * ValueSupplier singleton whose get returns ConfigSupplier.isEnabled(), boxed and read afresh on
 * every call.
 */
package app.analytics.internal;

import ads.internal.ConfigSupplier;

public final class KeyFlagSupplier implements ValueSupplier {
    public static final ValueSupplier instance = new KeyFlagSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return ConfigSupplier.isEnabled();
    }

    private static String[] stringTable;
}
