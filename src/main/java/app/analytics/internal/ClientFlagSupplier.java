package app.analytics.internal;

import ads.internal.ClientFlags;

/**
 * Supplies ClientFlags.getFlagValue as a generic value. INSTANCE is the single shared instance
 * used.
 */
public final class ClientFlagSupplier implements ValueSupplier {
    private static String[] stringTable;
    public static final ValueSupplier INSTANCE = new ClientFlagSupplier();

    @Override
    public final Object get() {
        // reading the field makes sure the registry class is initialised
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return ClientFlags.getFlagValue();
    }
}
