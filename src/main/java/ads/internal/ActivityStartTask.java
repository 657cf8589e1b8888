/*
 * Queued task that reports an activity start: execute wraps the stored activity with ObjectWrapper
 * and sends it, with the inherited endTime, to the proxy MeasurementService.getProxy returns for
 * the owner's service.
 */
package ads.internal;

import android.app.Activity;

import app.wrapper.ObjectWrapper;

public final class ActivityStartTask extends TaskRunnable
{
    @Override
    public final void execute() {
        MeasurementService.getProxy(this.owner7.service).onActivityStarted(ObjectWrapper.wrap(this.activity), this.endTime);
    }
    
    public ActivityStartTask(final ServiceContext owner7, final Activity activity) {
        super(owner7.service, true);
        this.owner7 = owner7;
        this.activity = activity;
    }
    
    public final ServiceContext owner7;
    public final Activity activity;
    private static String[] tags;
}
