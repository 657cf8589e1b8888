package ads.internal;

/**
 * Single shared provider. Values come from a RemoteLimitFlags wrapped through j4, and
 * isEnabled reads through INSTANCE.
 */
public final class SettingsProvider2 implements Provider<Experiment> {
    public static final SettingsProvider2 INSTANCE = new SettingsProvider2();
    public final Provider<Experiment> provider;
    private static String[] settingsStrings;

    public SettingsProvider2() {
        Experiment factory = new RemoteLimitFlags();
        Provider supplier = j4.b(factory);
        this.provider = j4.a(supplier);
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final Experiment get() {
        return provider.get();
    }
}
