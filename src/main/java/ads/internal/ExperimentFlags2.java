package ads.internal;

public final class ExperimentFlags2 implements Provider<BatchCollector> {
    private static String[] keys;
    public static final ExperimentFlags2 INSTANCE = new ExperimentFlags2();
    /**
     * One ServiceRunner is created when the class loads and backs every get.
     */
    public final Provider<BatchCollector> supplier = Suppliers.wrapSerializable(Suppliers.constant(new ServiceRunner()));

    @Override
    public final BatchCollector get() {
        return supplier.get();
    }

    /**
     * Always returns true. Any failure inside initialize surfaces as an exception instead.
     */
    public static boolean initialize() {
        INSTANCE.get().initialize();
        return true;
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }
}
