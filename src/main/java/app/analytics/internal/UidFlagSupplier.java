/*
 * Stateless singleton ValueSupplier whose get returns FlagSupplier4.getValue() on every call, with
 * nothing cached here.
 */
package app.analytics.internal;

import ads.internal.FlagSupplier4;

public final class UidFlagSupplier
implements ValueSupplier {
    private static String[] strings;
    public static final ValueSupplier INSTANCE = new UidFlagSupplier();
    
    @Override
    public final Object get() {
        final Flag<Long> pollIntervalMs = FlagRegistry.POLLING_INTERVAL_MS;
        return FlagSupplier4.getValue();
    }
}
