package app.analytics.internal;

import ads.internal.FeatureFlags9;

public final class ServiceProvider implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ServiceProvider();
    private static String[] tagTable;

    @Override
    public final Object getValue() {
        Flag<Long> flag = FeatureFlags.pollIntervalMs;

        // The result is returned boxed to fit the Object-typed supplier contract.
        return FeatureFlags9.isFlagOne();
    }
}
