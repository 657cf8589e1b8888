package ads.internal;

public final class ProviderSingleton implements Provider<FeatureFlags> {
    public static final ProviderSingleton INSTANCE = new ProviderSingleton();
    private static String[] encodedNames;

    public final Provider<FeatureFlags> provider;

    public ProviderSingleton() {
        // The flags object is created once, while INSTANCE is being built during class
        // initialization.
        Provider<FeatureFlags> constantProvider = Providers.constant(new FeatureFlagsImpl());
        this.provider = Providers.wrapSerializable(constantProvider);
    }

    // Reads the flag once; the result is not used.
    public static boolean prefetch() {
        // Always returns true, so the return value cannot signal that the read failed.
        INSTANCE.get().isEnabled();
        return true;
    }

    public static boolean hasCachedValue() {
        return INSTANCE.get().hasCachedValue();
    }

    @Override
    public final FeatureFlags get() {
        return provider.get();
    }
}
