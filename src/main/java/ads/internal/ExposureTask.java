/*
 * Task that, when run, asks the service's proxy to end exposure for one ad unit, passing the id
 * kept in f and the inherited endTime field.
 */
package ads.internal;

public final class ExposureTask extends TaskRunnable {
    private static String[] ENCODED_STRINGS;
    public final MeasurementService g;
    public final String f;

    public ExposureTask(MeasurementService service, String adUnitId) {
        super(service, true);
        g = service;
        f = adUnitId;
    }

    @Override
    public final void execute() {
        // Ends exposure for the ad unit id given at construction. The field c_4 comes from v.
        MeasurementService.getProxy(g).endAdUnitExposure(f, endTime);
    }
}
