package ads.internal;

/**
 * Serves Flags from a constant FlagsImpl through a serializable wrapper. INSTANCE is the shared
 * holder.
 */
public final class ConfigHolder implements ValueProvider<Flags> {
    private static String[] strings;
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public final ValueProvider<Flags> provider;

    public ConfigHolder() {
        ValueProvider source = ValueProviders.constant(new FlagsImpl());
        provider = ValueProviders.wrapSerializable(source);
    }

    public static boolean initConfig() {
        // The flag is read, but its value is not used.
        INSTANCE.getConfig().isEnabled();
        // Always true, whatever the flag holds.
        return true;
    }

    /**
     * Each feature check reads through the provider on every call rather than caching.
     */
    public static boolean isFeatureA() {
        return INSTANCE.getConfig().getFlagOne();
    }

    public static boolean isFeatureB() {
        return INSTANCE.getConfig().getFlagTwo();
    }

    public static boolean isFeatureC() {
        return INSTANCE.getConfig().getFlagThree();
    }

    @Override
    public final Flags getConfig() {
        return provider.getConfig();
    }
}
