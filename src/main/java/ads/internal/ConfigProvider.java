package ads.internal;

/**
 * Single shared provider. Values come from a ConfigFactory wrapped through Suppliers, and
 * isEnabled reads through INSTANCE.
 */
public final class ConfigProvider implements Provider<ConfigValues2> {
    public static final ConfigProvider INSTANCE = new ConfigProvider();
    public final Provider<ConfigValues2> provider;
    private static String[] providerStrings;

    public ConfigProvider() {
        ConfigFactory factory = new ConfigFactory();
        Provider supplier = Suppliers.constant(factory);
        this.provider = Suppliers.wrapSerializable(supplier);
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final ConfigValues2 get() {
        return provider.get();
    }
}
