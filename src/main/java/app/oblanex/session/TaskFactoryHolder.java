/*
 * Holds one shared ProviderFactory2 with kind 0, so each of its get calls creates a new
 * single-thread executor.
 */
package app.oblanex.session;

public final class TaskFactoryHolder {

    public static final ProviderFactory2 factory = new ProviderFactory2();

    public static ProviderFactory2 getFactory() {
        return factory;
    }
}
