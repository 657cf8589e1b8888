package ads.internal;

public final class AdFlags implements Provider<AdFeatureSource>
{
    private static String[] decodedStrings;

    /**
     * Created eagerly when the class loads, so the provider exists before any call.
     */
    public static final AdFlags instance = new AdFlags();

    public final Provider<AdFeatureSource> provider;

    public AdFlags()
    {
        Provider ads = j4.b(new AdFeatureFlags());
        provider = j4.a(ads);
    }

    /**
     * This forces the AdFeatureSource and calls its get() early, discarding the result. It always returns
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
    public AdFeatureSource get() {
    	return provider.get();
    }

    // The name the engine's flag supplier reads isEnabled by.
    public static boolean getValue() {
        return isEnabled();
    }
}
