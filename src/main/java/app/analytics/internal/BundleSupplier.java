package app.analytics.internal;

import ads.internal.BundleFlags;

/**
 * ValueSupplier that returns a value from {@link BundleFlags}.
 */
public final class BundleSupplier implements ValueSupplier {
    /** Shared instance. */
    public static final ValueSupplier instance = new BundleSupplier();

    /**
     * Stateless. The bundle is returned as BundleFlags gives it, and no copy is made here.
     */
    @Override
    public final Object get() {
        // Reading the field makes sure ConfigFlags is initialized.
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return BundleFlags.getBundle();
    }
}
