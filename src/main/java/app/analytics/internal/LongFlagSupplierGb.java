/*
 * Stateless singleton ValueSupplier whose get returns AdFlags.getValue() on every call, with
 * nothing cached here.
 */
package app.analytics.internal;

import ads.internal.AdFlags;

public final class LongFlagSupplierGb
implements ValueSupplier {
    private static String[] strings;
    public static final ValueSupplier INSTANCE = new LongFlagSupplierGb();
    
    @Override
    public final Object get() {
        final Flag<Long> pollIntervalMs = FlagRegistry.POLLING_INTERVAL_MS;
        return AdFlags.getValue();
    }
}
