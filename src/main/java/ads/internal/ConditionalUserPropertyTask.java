/*
 * A TaskRunnable that hands its Bundle to the MeasurementService proxy's
 * setConditionalUserProperty, stamped with the task's startTime.
 */
package ads.internal;

import android.os.Bundle;

public final class ConditionalUserPropertyTask extends TaskRunnable {
    private static String[] strings;
    public final Bundle bundle;
    /**
     * Holds the MeasurementService that the proxy is looked up for.
     */
    public final MeasurementService activity;

    public ConditionalUserPropertyTask(MeasurementService measurementService, Bundle bundle2) {
        super(measurementService, true);
        this.activity = measurementService;
        this.bundle = bundle2;
    }

    @Override
    public final void execute() {
        // Passes startTime, where ActivityDestroyedTask passes endTime.
        MeasurementService.getProxy(this.activity).setConditionalUserProperty(this.bundle, this.startTime);
    }
}
