/*
 * Exposes one shared instance whose get calls FeatureFlags7.isEnabled on every call and returns
 * that result unchanged.
 */
package app.analytics.internal;

import ads.internal.FeatureFlags7;

// Supplies the value from FeatureFlags7
public final class ValueSupplierTwo implements ValueSupplier {
    private static String[] encodedStrings;
    public static final ValueSupplier instance = new ValueSupplierTwo();

    // Returns the value
    @Override
    public final Object get() {
        Flag<Long> pollIntervalMs = FlagRegistry.POLLING_INTERVAL_MS;
        return FeatureFlags7.isEnabled();
    }
}
