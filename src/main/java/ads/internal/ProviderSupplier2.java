/*
 * Exposes one shared provider of ProviderValue, built by passing an EnabledFlagHolder to j4.b and
 * the result to j4.a. isEnabled and getValue both read the enabled switch from the value that
 * provider returns.
 */
package ads.internal;

public final class ProviderSupplier2 implements Provider<ProviderValue> {

    /**
     * Instance of the supplier.
     */
    public static final ProviderSupplier2 INSTANCE = new ProviderSupplier2();

    private static String[] keys;

    public final Provider<ProviderValue> supplier;

    public ProviderSupplier2() {
        Provider<ProviderValue> delegate = j4.b(new EnabledFlagHolder());
        this.supplier = j4.a(delegate);
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public ProviderValue get() {
        return supplier.get();
    }

    // The name the engine's flag supplier reads isEnabled by.
    public static boolean getValue() {
        return isEnabled();
    }
}
