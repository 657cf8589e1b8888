package app.analytics.internal;

import ads.internal.ConfigDefaults;

public final class ConfigDefaultSupplier implements ValueSupplier {

    @Override
    public final Object supply() {
        Flag<Long> flag = FeatureFlags.pollIntervalMs;
        // Returns the value as a Long, without narrowing it to int.
        return Long.valueOf(ConfigDefaults.getValue());
    }

    public static final ValueSupplier INSTANCE = new ConfigDefaultSupplier();
}
