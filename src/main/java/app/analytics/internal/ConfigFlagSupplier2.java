package app.analytics.internal;

import ads.internal.ExperimentFlags;

public final class ConfigFlagSupplier2 implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ConfigFlagSupplier2();

    @Override
    public final Object get() {
        // Reading the field makes sure the flag holder class is loaded.
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        // The flag is read again on each call and boxed to fit the Object return type.
        return Boolean.valueOf(ExperimentFlags.isEnabled());
    }
}
