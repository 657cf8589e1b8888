/*
 * Task that, when run, passes its stored enabled value to the MeasurementService proxy's
 * setDataCollectionEnabled; the value is fixed at construction.
 */
package ads.internal;

public final class DataCollectionToggle extends TaskRunnable {
    private static String[] keys2;
    public final boolean enabled;
    public final MeasurementService owner;

    public DataCollectionToggle(MeasurementService measurementService, boolean z) {
        super(measurementService, true);
        this.owner = measurementService;
        this.enabled = z;
    }

    @Override
    public final void execute() {
        MeasurementService.getProxy(this.owner).setDataCollectionEnabled(this.enabled);
    }
}
