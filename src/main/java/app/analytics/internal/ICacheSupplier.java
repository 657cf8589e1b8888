package app.analytics.internal;

import ads.internal.CacheFlags;

/**
 * ValueSupplier returning the {@link CacheFlags} value as an integer.
 */
public final class ICacheSupplier implements ValueSupplier {
    /** Shared instance. */
    public static final ValueSupplier instance = new ICacheSupplier();

    /**
     * Stateless, so one shared instance serves all callers. The result is a boxed Integer, not a
     * Long.
     */
    @Override
    public final Object get() {
        // Reading the field makes sure ConfigFlags is initialized.
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return (int) CacheFlags.getValue();
    }
}
