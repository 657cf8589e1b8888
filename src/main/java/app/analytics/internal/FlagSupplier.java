package app.analytics.internal;

import ads.internal.FlagHolder;

/**
 * ValueSupplier that supplies the flag held by {@link FlagHolder}.
 */
public final class FlagSupplier implements ValueSupplier {
    /** Shared instance. */
    public static final ValueSupplier instance = new FlagSupplier();

    /**
     * Stateless, so one shared instance serves all callers. The flag is returned as FlagHolder
     * reports it.
     */
    @Override
    public final Object get() {
        // Reading the field makes sure ConfigFlags is initialized.
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return FlagHolder.isEnabled();
    }
}
