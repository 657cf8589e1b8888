package app.analytics.internal;

import ads.internal.ExperimentFlags;

/**
 * ValueSupplier that reads an integer "W" value from experiment flags.
 */
public final class ProcessIntSupplier implements ValueSupplier {
    /** Shared instance. */
    public static final ValueSupplier instance = new ProcessIntSupplier();

    /**
     * Stateless, so one shared instance serves all callers. The result is a boxed Integer, not a
     * Long.
     */
    @Override
    public final Object get() {
        // Reading the field makes sure ConfigFlags is initialized.
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return (int) ExperimentFlags.getFlagW();
    }
}
