package app.analytics.internal;

import ads.internal.CachedSupplier;

public final class ConfigProvider implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ConfigProvider();
    private static String[] tagOrder;

    @Override
    public final Object getValue() {
        Flag<Long> flag = FeatureFlags.pollIntervalMs;

        // The long is returned boxed to fit the Object-typed supplier contract.
        return CachedSupplier.getLongValue();
    }
}
