/*
 * Supplies ExperimentFlags.getFlagE() as an Integer; the Long is narrowed by a plain cast, so
 * 4294967301 becomes 5.
 */
package app.analytics.internal;

import ads.internal.ExperimentFlags;

public final class ExperimentIntSupplier implements ValueSupplier {

    @Override
    public final Object get() {
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return Integer.valueOf((int) ((Long) ExperimentFlags.getFlagE()).longValue());
    }

    public static final ValueSupplier INSTANCE = new ExperimentIntSupplier();
}
