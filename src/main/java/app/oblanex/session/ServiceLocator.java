/*
 * Holds a single ProviderFactory2, built at class load with a null short array and returned by
 * getInstance.
 */
package app.oblanex.session;

public final class ServiceLocator {
    public static final ProviderFactory2 instance;

    public static ProviderFactory2 getInstance() {
        return instance;
    }

    static {
        instance = new ProviderFactory2((short[]) null);
    }
}
