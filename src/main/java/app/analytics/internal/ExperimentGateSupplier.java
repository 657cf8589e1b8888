/*
 * Exposes ExperimentGate.isEnabled() as a ValueSupplier; each get() call reads the value again,
 * and INSTANCE is a shared instance callers can reuse.
 */
package app.analytics.internal;

import ads.internal.ExperimentGate;

public final class ExperimentGateSupplier
    implements ValueSupplier
{

    public static final ValueSupplier INSTANCE = new ExperimentGateSupplier();
    
    private static String[] strings;


    @Override
    public final Object get()
    {
        Flag<Long> pollInterval = FlagRegistry.POLLING_INTERVAL_MS;
        return ExperimentGate.isEnabled();
    }

}
