/*
 * A shared supplier with no instance fields whose get returns the result of
 * ExperimentFlags.getFlagJ(), read again on every call.
 */
package app.analytics.internal;

import ads.internal.ExperimentFlags;

public final class PrimaryLongSupplier implements ValueSupplier {
    private static String[] strings;
    public static final ValueSupplier INSTANCE = new PrimaryLongSupplier();

    @Override
    public final Object get() {
        Flag<Long> parameter = FlagRegistry.POLLING_INTERVAL_MS;
        return ExperimentFlags.getFlagJ();
    }
}
