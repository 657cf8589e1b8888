package app.analytics.internal;

import ads.internal.BundleFlags;

/**
 * ValueSupplier returning the config bundle from {@link BundleFlags}.
 */
public final class ConfigBundleSupplier implements ValueSupplier {
    public static final ValueSupplier instance = new ConfigBundleSupplier();

    /**
     * Stateless, so one shared instance serves all callers. The bundle is returned as BundleFlags
     * gives it.
     */
    @Override
    public final Object get() {
        // Reading the field makes sure ConfigFlags is initialized.
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return BundleFlags.getConfigBundle();
    }
}
