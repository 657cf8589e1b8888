/*
 * Reads DurationFlags.duration() on every get call and boxes it as a Long, for callers that read
 * any ValueSupplier.
 */
package app.analytics.internal;

import ads.internal.DurationFlags;

public final class DurationFlagSupplier implements ValueSupplier {

    public static final ValueSupplier instance = new DurationFlagSupplier();


    @Override
    public final Object get() {
        Flag<Long> longFlag = FlagRegistry.POLLING_INTERVAL_MS;
        return Long.valueOf(DurationFlags.duration());
    }
}
