/*
 * A task that passes the waiter to getCurrentScreenName on the service's proxy. If the task fails
 * instead, onFailure sends null to the same waiter, so it still receives a reply.
 */
package ads.internal;

/** Asks for the current screen's name; the answer comes to the waiter. */
public final class Callbacks extends TaskRunnable {
    public final MeasurementService service;
    public final BundleWaiter waiter;

    public Callbacks(MeasurementService service, BundleWaiter waiter) {
        super(service, true);
        this.service = service;
        this.waiter = waiter;
    }

    @Override
    public final void execute() {
        MeasurementService.getProxy(this.service).getCurrentScreenName(this.waiter);
    }

    @Override
    public final void onFailure() {
        this.waiter.send(null);
    }
}
