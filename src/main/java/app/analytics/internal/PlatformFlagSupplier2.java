/*
 * Stateless singleton ValueSupplier whose get returns CacheFlags2.getValue() on every call, with
 * nothing cached here.
 */
package app.analytics.internal;

import ads.internal.CacheFlags2;

public final class PlatformFlagSupplier2
implements ValueSupplier {
    private static String[] strings;
    public static final ValueSupplier INSTANCE = new PlatformFlagSupplier2();
    
    @Override
    public final Object get() {
        final Flag<Long> pollIntervalMs = FlagRegistry.POLLING_INTERVAL_MS;
        return CacheFlags2.getValue();
    }
}
