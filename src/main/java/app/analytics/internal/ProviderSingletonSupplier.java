package app.analytics.internal;

import ads.internal.ProviderSingleton;

public final class ProviderSingletonSupplier
    implements ValueSupplier
{

    /**
     * Shared instance; get() returns ProviderSingleton.hasCachedValue() with no caching here.
     */
    public static final ValueSupplier INSTANCE = new ProviderSingletonSupplier();
    
    private static String[] strings;


    @Override
    public final Object get()
    {
        Flag<Long> pollInterval = FlagRegistry.POLLING_INTERVAL_MS;
        return ProviderSingleton.hasCachedValue();
    }

}
