/*
 * A task that asks the service's proxy for getMaxUserProperties of packageName, with the waiter as
 * the reply target. onFailure answers that waiter with null, so the request is answered either
 * way.
 */
package ads.internal;

/** Asks how many user properties a package may set; the answer comes to the waiter. */
public final class Channel extends TaskRunnable {
    public final MeasurementService service;
    public final String packageName;
    public final BundleWaiter waiter;

    public Channel(MeasurementService service, String packageName, BundleWaiter waiter) {
        super(service, true);
        this.service = service;
        this.packageName = packageName;
        this.waiter = waiter;
    }

    @Override
    public final void execute() {
        MeasurementService.getProxy(this.service).getMaxUserProperties(this.packageName, this.waiter);
    }

    @Override
    public final void onFailure() {
        this.waiter.send(null);
    }
}
