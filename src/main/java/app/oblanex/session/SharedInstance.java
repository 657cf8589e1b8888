/*
 * Holds one ProviderFactory2 created at class load and returns that same object from getInstance.
 */
package app.oblanex.session;

// Shared instance utility.
public final class SharedInstance {
    public static final ProviderFactory2 instance = new ProviderFactory2((char[]) null);

    public SharedInstance() {
    }

    public static ProviderFactory2 getInstance() {
        return instance;
    }
}
