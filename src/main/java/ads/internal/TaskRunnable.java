/*
 * Base for work run on behalf of a MeasurementService; subclasses supply execute and may override
 * onFailure. The constructor records wall-clock and elapsed-realtime timestamps from the service
 * clock. If the service reports itself disabled, run calls onFailure without executing. An
 * Exception from execute is passed to the service along with reportErrors, and onFailure follows.
 */
package ads.internal;

public abstract class TaskRunnable implements Runnable {
    private static String[] keys;
    public final MeasurementService owner;
    public final long startTime;
    public final long endTime;
    public final boolean reportErrors;

    public TaskRunnable(MeasurementService measurementService, boolean z) {
        this.owner = measurementService;
        this.startTime = measurementService.clock.currentTimeMillis();
        this.endTime = measurementService.clock.elapsedRealtime();
        this.reportErrors = z;
    }

    public abstract void execute();

    public void onFailure() {
    }

    @Override
    public final void run() {
        if (MeasurementService.isDisabled(this.owner)) {
            onFailure();
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            MeasurementService.handleException(this.owner, e, false, this.reportErrors);
            onFailure();
        }
    }
}
