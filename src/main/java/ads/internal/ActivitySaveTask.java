/*
 * Runs as a task that forwards an activity's save-instance-state event to the measurement service
 * proxy, with the activity wrapped, the bundle waiter and this task's end time.
 */
package ads.internal;

import app.wrapper.ObjectWrapper;

import android.app.Activity;


public final class ActivitySaveTask extends TaskRunnable {
    public final Activity activity;
    public final BundleWaiter state;
    private static String[] encodedNames;
    public final ServiceContext owner3;

    public ActivitySaveTask(ServiceContext owner, Activity activity, BundleWaiter state) {
        super(owner.service, true);
        this.owner3 = owner;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final void execute() {
        // The proxy is looked up again on each run from the owner's service.
        IMeasurementService proxy = MeasurementService.getProxy(owner3.service);
        proxy.onActivitySaveInstanceState(ObjectWrapper.wrap(activity), state, this.endTime);
    }
}
