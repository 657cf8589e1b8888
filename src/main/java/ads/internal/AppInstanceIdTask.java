/*
 * A task run against MeasurementService: execute forwards the waiter to getGmpAppId on the
 * service's proxy, which answers through that waiter.
 */
package ads.internal;

/** Asks for the app's platform id (MeasurementService.getGmpAppId); the answer comes to the waiter. */
public final class AppInstanceIdTask extends TaskRunnable {
    public final MeasurementService service;
    public final BundleWaiter waiter;

    public AppInstanceIdTask(MeasurementService service, BundleWaiter waiter) {
        super(service, true);
        this.service = service;
        this.waiter = waiter;
    }

    @Override
    public final void execute() {
        MeasurementService.getProxy(this.service).getGmpAppId(this.waiter);
    }

    @Override
    public final void onFailure() {
        // On failure the waiter is still answered, with null, rather than receiving nothing.
        this.waiter.send(null);
    }
}
