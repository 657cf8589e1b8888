/*
 * Shared singleton ValueSupplier whose get returns the result of CachedSupplier.isEnabled(),
 * calling it on every get.
 */
package app.analytics.internal;

import ads.internal.CachedSupplier;

public final class IdentitySupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new IdentitySupplier();

    @Override // app.analytics.internal.ValueSupplier
    public final Object get() {
        Flag<Long> pollIntervalMs = FlagRegistry.POLLING_INTERVAL_MS;
        return CachedSupplier.isEnabled();
    }
}
