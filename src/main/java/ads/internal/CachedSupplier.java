package ads.internal;

/**
 * Singleton provider of one DataUtil built in the constructor.
 */
public final class CachedSupplier implements Provider<DataUtil> {

    public static final CachedSupplier INSTANCE = new CachedSupplier();

    private static String[] keys;

    public final Provider<DataUtil> supplier;

    public CachedSupplier() {
        Provider<DataUtil> delegate = Suppliers.constant(new EventOrigin());
        this.supplier = Suppliers.wrapSerializable(delegate);
    }

    /**
     * Static shortcuts delegate to INSTANCE, so every caller goes through the same supplier.
     */
    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    public static long getLongValue() {
        return INSTANCE.get().getLongValue();
    }

    @Override
    public DataUtil get() {
        return supplier.get();
    }
}
