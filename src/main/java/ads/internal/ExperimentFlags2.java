/*
 * Exposes one shared provider of FlagSource3, whose value comes from a supplier wrapped around a
 * FlagHolder4. initialize fetches the source, calls canMutate and returns true. isEnabled queries
 * the same source.
 */
package ads.internal;

public final class ExperimentFlags2 implements Provider<FlagSource3> {
    private static String[] keys;
    public static final ExperimentFlags2 INSTANCE = new ExperimentFlags2();
    public final Provider<FlagSource3> supplier = j4.a(j4.b(new FlagHolder4()));

    @Override
    public final FlagSource3 get() {
        return supplier.get();
    }

    public static boolean initialize() {
        INSTANCE.get().canMutate();
        return true;
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }
}
