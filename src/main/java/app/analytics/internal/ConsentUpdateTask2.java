/*
 * Runnable that applies the stored consent value to an EventManager when run, always passing true
 * as the third argument of setMeasurementEnabledSafe.
 */
package app.analytics.internal;

public final class ConsentUpdateTask2 implements Runnable {
    public final EventManager manager;

    public final Boolean consent;

    public ConsentUpdateTask2(EventManager f, Boolean bool) {
        this.manager = f;
        this.consent = bool;
    }

    @Override
    public final void run() {
        EventManager.setMeasurementEnabledSafe(this.manager, this.consent, true);
    }

    private static String[] stringTable;
}
