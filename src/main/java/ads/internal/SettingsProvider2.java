package ads.internal;

/**
 * Single shared provider. Values come from a SettingsFactory wrapped through Suppliers, and
 * isEnabled reads through INSTANCE.
 */
public final class SettingsProvider2 implements Provider<SettingsValues> {
    public static final SettingsProvider2 INSTANCE = new SettingsProvider2();
    public final Provider<SettingsValues> provider;
    private static String[] settingsStrings;

    public SettingsProvider2() {
        SettingsFactory factory = new SettingsFactory();
        Provider supplier = Suppliers.constant(factory);
        this.provider = Suppliers.wrapSerializable(supplier);
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final SettingsValues get() {
        return provider.get();
    }
}
