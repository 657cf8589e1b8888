/*
 * Runs as a queued TaskRunnable: execute passes the waiter to the service proxy's
 * getAppInstanceId, and onFailure answers the waiter with null so it still gets a reply.
 */
package ads.internal;

/** Asks for the app instance id; the answer comes to the waiter. */
public final class PlayPauseClickListener extends TaskRunnable {
    public final MeasurementService service;
    public final BundleWaiter waiter;

    public PlayPauseClickListener(MeasurementService service, BundleWaiter waiter) {
        super(service, true);
        this.service = service;
        this.waiter = waiter;
    }

    @Override
    public final void execute() {
        MeasurementService.getProxy(this.service).getAppInstanceId(this.waiter);
    }

    @Override
    public final void onFailure() {
        this.waiter.send(null);
    }
}
