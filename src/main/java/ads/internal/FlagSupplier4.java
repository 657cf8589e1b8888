/*
 * Exposes one shared provider of FeatureFlagsSource, built around a FeatureFlags8. initialize only
 * fetches the source, touches isAvailable and returns true. isEnabled and getValue both return the
 * source's isSupported result.
 */
package ads.internal;

public final class FlagSupplier4 implements Provider<FeatureFlagsSource> {
    private static String[] keys;
    public static final FlagSupplier4 INSTANCE = new FlagSupplier4();
    public final Provider<FeatureFlagsSource> supplier = j4.a(j4.b(new FeatureFlags8()));

    @Override
    public final FeatureFlagsSource get() {
        return this.supplier.get();
    }

    public static boolean initialize() {
        INSTANCE.get().isAvailable();
        return true;
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isSupported();
    }

    // The name the engine's flag supplier reads isEnabled by.
    public static boolean getValue() {
        return isEnabled();
    }
}
