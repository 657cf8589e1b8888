/*
 * Exposes ExperimentFlags.getFlagValue() as a ValueSupplier; each get() call reads the value
 * again, and INSTANCE is a shared instance callers can reuse.
 */
package app.analytics.internal;

import ads.internal.ExperimentFlags;

public final class ExperimentFlagsSupplier
    implements ValueSupplier
{

    public static final ValueSupplier INSTANCE = new ExperimentFlagsSupplier();
    
    private static String[] strings;


    @Override
    public final Object get()
    {
        Flag<Long> pollInterval = FlagRegistry.POLLING_INTERVAL_MS;
        return ExperimentFlags.getFlagValue();
    }

}
