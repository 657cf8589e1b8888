/*
 * A task that, when run, passes the stored user id and the startTime inherited from TaskRunnable
 * to setUserId on the proxy that MeasurementService.getProxy returns for the service.
 */
package ads.internal;

/** Sets the user id (MeasurementService.setUserId). */
public final class AdExposureTask extends TaskRunnable {
    public final MeasurementService service;
    public final String userId;

    public AdExposureTask(MeasurementService service, String userId) {
        super(service, true);
        this.service = service;
        this.userId = userId;
    }

    @Override
    public final void execute() {
        MeasurementService.getProxy(this.service).setUserId(this.userId, this.startTime);
    }
}
