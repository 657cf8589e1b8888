/*
 * Exposes LoggingFlags.readValue() as a ValueSupplier through the shared FACTORY instance, reading
 * it again on every get() call.
 */
package app.analytics.internal;

import ads.internal.LoggingFlags;

public final class LoggingFlagProvider implements ValueSupplier {
    public static final ValueSupplier FACTORY = new LoggingFlagProvider();

    @Override
    public final Object get() {
        Flag<Long> flag = FlagRegistry.POLLING_INTERVAL_MS;
        return LoggingFlags.readValue();
    }
}
