/*
 * A TaskRunnable that, when run, tells the MeasurementService proxy that an activity was
 * destroyed, passing the activity through ObjectWrapper.wrap and the task's endTime.
 */
package ads.internal;

import android.app.Activity;

import app.wrapper.ObjectWrapper;

public final class ActivityDestroyedTask extends TaskRunnable {
    private static String[] strings;
    public final Activity activity;
    public final ServiceContext owner;

    public ActivityDestroyedTask(ServiceContext serviceContext, Activity activity2) {
        // The true argument is handed to TaskRunnable unchanged.
        super(serviceContext.service, true);
        this.owner = serviceContext;
        this.activity = activity2;
    }

    @Override
    public final void execute() {
        MeasurementService.getProxy(this.owner.service).onActivityDestroyed(ObjectWrapper.wrap(this.activity), this.endTime);
    }
}
