package app.analytics.internal;

import ads.internal.ExperimentFlags;

/**
 * ValueSupplier that supplies an integer X value from experiment flags.
 */
public final class QueueIntSupplier implements ValueSupplier {
    /** Shared instance. */
    public static final ValueSupplier instance = new QueueIntSupplier();

    /**
     * Stateless, so one shared instance serves all callers. The result is a boxed Integer, not a
     * Long.
     */
    @Override
    public final Object get() {
        // Reading the field makes sure ConfigFlags is initialized.
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return (int) ExperimentFlags.getFlagX();
    }
}
