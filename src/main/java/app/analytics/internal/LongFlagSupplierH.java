/*
 * Stateless singleton ValueSupplier whose get returns ExperimentFlags.getFlagP() on every call,
 * with nothing cached here.
 */
package app.analytics.internal;

import ads.internal.ExperimentFlags;

public final class LongFlagSupplierH
implements ValueSupplier {
    private static String[] strings;
    public static final ValueSupplier INSTANCE = new LongFlagSupplierH();
    
    @Override
    public final Object get() {
        final Flag<Long> pollIntervalMs = FlagRegistry.POLLING_INTERVAL_MS;
        return ExperimentFlags.getFlagP();
    }
}
