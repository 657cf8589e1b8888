package ads.internal;

/**
 * Single shared provider. Values come from a CachedBoolFlags wrapped through j4, and
 * isEnabled reads through INSTANCE.
 */
public final class ConfigProvider implements Provider<Config> {
    public static final ConfigProvider INSTANCE = new ConfigProvider();
    public final Provider<Config> provider;
    private static String[] providerStrings;

    public ConfigProvider() {
        Config factory = new CachedBoolFlags();
        Provider supplier = j4.b(factory);
        this.provider = j4.a(supplier);
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final Config get() {
        return provider.get();
    }
}
