/*
 * Exposes one shared provider of DataUtil, built by passing a CacheFlags to j4.b and the result to
 * j4.a. The static helpers read the cache switch and the cache TTL from what that provider
 * returns.
 */
package ads.internal;

public final class CachedSupplier implements Provider<DataUtil> {

    public static final CachedSupplier INSTANCE = new CachedSupplier();

    private static String[] keys;

    public final Provider<DataUtil> supplier;

    public CachedSupplier() {
        Provider<DataUtil> delegate = j4.b(new CacheFlags());
        this.supplier = j4.a(delegate);
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isCacheEnabled();
    }

    public static long getLongValue() {
        return INSTANCE.get().getCacheTtl();
    }

    @Override
    public DataUtil get() {
        return supplier.get();
    }
}
