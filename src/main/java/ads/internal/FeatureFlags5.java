/*
 * Singleton b exposes an ia value through a supplier chain built once in its constructor, and get
 * asks that chain again on every call. The static readers all fetch through b and call one
 * accessor on the result, so they share one chain and see whatever it currently supplies.
 */
package ads.internal;

public final class FeatureFlags5 implements Provider<ia> {
    private static String[] ENCODED_STRINGS;
    public static final FeatureFlags5 b = new FeatureFlags5();
    public final Provider<ia> c_4;

    public FeatureFlags5() {
        // The ja-based supplier is wrapped by j4.a, and get delegates to that wrapper.
        Provider supplier = j4.b(new ja());
        c_4 = j4.a(supplier);
    }

    /**
     * Calls zza() only for its effect and always returns true.
     */
    public static boolean initialize() {
        b.get().zza();
        return true;
    }

    public static boolean isFlagOne() {
        return b.get().k();
    }

    public static boolean isFlagTwo() {
        return b.get().l();
    }

    public static boolean isFlagThree() {
        return b.get().b();
    }

    public static long getFlagLong() {
        return b.get().d();
    }

    @Override
    public final ia get() {
        return c_4.get();
    }
}
