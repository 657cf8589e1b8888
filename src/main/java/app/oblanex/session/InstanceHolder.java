/*
 * Holds one ProviderFactory2, built eagerly at class load, which every getInstance call returns.
 */
package app.oblanex.session;

public final class InstanceHolder {
    public static final ProviderFactory2 instance = new ProviderFactory2((byte[])null);
    private static String[] names;

    public static ProviderFactory2 getInstance() {
        return instance;
    }

}
