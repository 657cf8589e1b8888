package app.analytics.internal;

import ads.internal.ExperimentFlags;

public final class IntConfigFlagSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new IntConfigFlagSupplier();

    @Override
    public final Object get() {
        // Reading the field makes sure the flag holder class is loaded.
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        // The cast narrows the flag value to int, so values outside int range do not survive
        // intact.
        return Integer.valueOf((int) ExperimentFlags.getFlagH());
    }
}
