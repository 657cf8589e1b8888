/*
 * Stateless shared supplier whose get returns the result of ServiceHolder.isEnabled as an Object,
 * for callers that use the ValueSupplier interface.
 */
package app.analytics.internal;

import ads.internal.ServiceHolder;

public final class ServiceValueSupplier implements ValueSupplier{
    // Instance
    public static final ValueSupplier INSTANCE=new ServiceValueSupplier();

    // Override Methods
    @Override
    public final Object get() {
        Flag<Long> pollIntervalMs=FlagRegistry.POLLING_INTERVAL_MS;
        return ServiceHolder.isEnabled();
    }
}
