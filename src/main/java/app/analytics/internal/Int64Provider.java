package app.analytics.internal;

import ads.internal.ExperimentFlags;

public final class Int64Provider implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new Int64Provider();
    private static String[] tagNames;

    @Override
    public final Object getValue() {
        Flag<Long> flag = FeatureFlags.pollIntervalMs;

        // The cast keeps only the low 32 bits, so values outside int range wrap.
        return (int) ExperimentFlags.getLongValue();
    }
}
