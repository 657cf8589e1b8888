/*
 * Singleton ConfigStoreContract whose resolve ignores both arguments and returns null for any
 * input.
 */
package app.analytics.internal;

public final class NullStringResolver
implements ConfigStoreContract {
    private static String[] strings;
    public static final ConfigStoreContract INSTANCE = new NullStringResolver();
    
    @Override
    public final String resolve(final String s, final String s2) {
        return null;
    }
}
