package ads.internal;

public final class AdFlags implements ValueSupplier<AdConfig>
{
    private static String[] decodedStrings;

    /**
     * Created eagerly when the class loads, so the provider exists before any call.
     */
    public static final AdFlags instance = new AdFlags();

    public final ValueSupplier<AdConfig> provider;

    public AdFlags()
    {
        ValueSupplier ads = Suppliers.constant(new AdConfigSource());
        provider = Suppliers.wrapSerializable(ads);
    }

    /**
     * This forces the AdConfig and calls its get() early, discarding the result. It always returns
     * true.
     */
    public static boolean initialize()
    {
        AdFlags.instance.get().get();
        return true;
    }

    public static boolean isEnabled()
    {
        return instance.get().isEnabled();
    }
    
    @Override
    public AdConfig get() {
    	return provider.get();
    }
}
