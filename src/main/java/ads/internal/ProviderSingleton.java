/*
 * Supplies a FeatureSource through one shared instance whose provider is built around a new
 * FeatureFlagsImpl. Static helpers read from that source.
 */
package ads.internal;

public final class ProviderSingleton implements Provider<FeatureSource> {
    public static final ProviderSingleton INSTANCE = new ProviderSingleton();
    private static String[] encodedNames;

    public final Provider<FeatureSource> provider;

    public ProviderSingleton() {
        Provider<FeatureSource> constantProvider = j4.b(new FeatureFlagsImpl());
        this.provider = j4.a(constantProvider);
    }

    // Reads the flag once; the result is not used.
    public static boolean prefetch() {
        INSTANCE.get().isEnabled();
        return true;
    }

    public static boolean hasCachedValue() {
        // Returns the boolean the source's own get() yields, with no extra caching here.
        return INSTANCE.get().get();
    }

    @Override
    public final FeatureSource get() {
        return provider.get();
    }
}
