/*
 * Gives one shared FeatureSwitch source: INSTANCE wraps a FeatureFlags2 in j4.b and then j4.a, and
 * the static isEnabled asks the FeatureSwitch from that chain.
 */
package ads.internal;

public final class FlagSupplier implements Provider<FeatureSwitch> {
    private static String[] strings;
    public static final FlagSupplier INSTANCE = new FlagSupplier();
    public final Provider<FeatureSwitch> supplier;

    public FlagSupplier() {
        this.supplier = j4.a(j4.b(new FeatureFlags2()));
    }

    public static boolean isEnabled() {
        return ((FeatureSwitch) INSTANCE.get()).isEnabled();
    }

    @Override
    public final FeatureSwitch get() {
        return (FeatureSwitch) this.supplier.get();
    }
}
