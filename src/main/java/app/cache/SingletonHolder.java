/*
 * Holds one eagerly created FlagProvider, built when this class is initialized.
 */
package app.cache;

public final class SingletonHolder {
    private static String[] constants;
    public static final FlagProvider instance = new FlagProvider();

    public static FlagProvider getInstance() {
        return instance;
    }
}
