/*
 * A task that asks a MeasurementService's proxy for the current screen class and has the answer
 * delivered to a BundleWaiter; if the task fails, the waiter is sent null instead, so it still
 * gets a reply.
 */
package ads.internal;

public final class ScreenViewTask extends TaskRunnable {
    public final BundleWaiter screenView;
    public final MeasurementService screenTracker;

    public ScreenViewTask(MeasurementService screenTracker, BundleWaiter screenView) {
        super(screenTracker, true);
        this.screenTracker = screenTracker;
        this.screenView = screenView;
    }

    @Override
    public final void execute() {
        MeasurementService.getProxy(this.screenTracker).getCurrentScreenClass(this.screenView);
    }

    @Override
    public final void onFailure() {
        this.screenView.send(null);
    }
}
