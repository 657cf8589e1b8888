/*
 * Provider that returns a new FlagCache on every get call, while the provider itself is shared
 * through SingletonHolder.
 */
package app.cache;

import app.integrity.util.Provider;

public final class FlagProvider implements Provider {
    private static String[] constants;

    public static FlagProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    public static FlagCache newFlagCache() {
        return new FlagCache();
    }

    @Override
    public final Object get() {
        return newFlagCache();
    }
}
