package ads.internal;

/**
 * Serves Flags from a constant FlagsImpl through a serializable wrapper. INSTANCE is the shared
 * holder.
 */
public final class ConfigHolder implements Provider<Flags> {
    private static String[] strings;
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public final Provider<Flags> provider;

    public ConfigHolder() {
        Provider source = j4.b(new FlagsImpl());
        provider = j4.a(source);
    }

    public static boolean initConfig() {
        // The flag is read, but its value is not used.
        INSTANCE.get().isEnabled();
        // Always true, whatever the flag holds.
        return true;
    }

    /**
     * Each feature check reads through the provider on every call rather than caching.
     */
    public static boolean isFeatureA() {
        return INSTANCE.get().getFlagOne();
    }

    public static boolean isFeatureB() {
        return INSTANCE.get().getFlagTwo();
    }

    public static boolean isFeatureC() {
        return INSTANCE.get().getFlagThree();
    }

    @Override
    public final Flags get() {
        return provider.get();
    }

    // The name the engine's flag supplier reads isFeatureB by.
    public static boolean getValue() {
        return isFeatureB();
    }
}
