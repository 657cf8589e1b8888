package app.analytics.internal;

import ads.internal.ExperimentFlags;

/**
 * ValueSupplier that supplies an integer D value from experiment flags.
 */
public final class DurationIntSupplier implements ValueSupplier {
    /** Shared instance. */
    public static final ValueSupplier instance = new DurationIntSupplier();

    /**
     * Stateless, so one shared instance serves all callers. The result is a boxed Integer, not a
     * Long.
     */
    @Override
    public final Object get() {
        // Reading the field makes sure ConfigFlags is initialized.
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return (int) ExperimentFlags.getFlagD();
    }
}
