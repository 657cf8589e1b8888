/*
 * Singleton provider of a FlagSupplier3 made from BooleanFlags, wrapped by j4.b and then j4.a. The
 * static helpers query the singleton's supplier.
 */
package ads.internal;

public final class SettingsProvider implements Provider<FlagSupplier3> {
    public static final SettingsProvider INSTANCE = new SettingsProvider();
    private static String[] keys;
    public final Provider<FlagSupplier3> provider;

    public SettingsProvider() {
        this.provider = j4.a(j4.b(new BooleanFlags()));
    }

    public static boolean initialize() {
        // Calls isSupported only for its effect and discards the result; initialize always returns
        // true.
        INSTANCE.get().isSupported();
        return true;
    }

    public static boolean isReady() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final FlagSupplier3 get() {
        return this.provider.get();
    }
}
