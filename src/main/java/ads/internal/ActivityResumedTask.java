/*
 * A task that, when executed, reports the stored activity as resumed to the measurement service's
 * proxy, wrapping the activity and passing the endTime value inherited from TaskRunnable.
 */
package ads.internal;

import android.app.Activity;

import app.wrapper.ObjectWrapper;

public final class ActivityResumedTask extends TaskRunnable {
    private static String[] lookupTable;
    public final Activity activity;
    public final ServiceContext config;

    public ActivityResumedTask(ServiceContext serviceContext, Activity activity) {
        super(serviceContext.service, true);
        this.config = serviceContext;
        this.activity = activity;
    }

    @Override // ads.internal.TaskRunnable
    public  final void execute() {
        MeasurementService.getProxy(this.config.service).onActivityResumed(ObjectWrapper.wrap(this.activity), this.endTime);
    }
}
