/*
 * A queued TaskRunnable that hands the service proxy the activity, wrapped by ObjectWrapper for
 * the call, with the screen name, screen class and the task's startTime.
 */
package ads.internal;

import android.app.Activity;

import app.wrapper.ObjectWrapper;

/** Sets the current screen for an activity. */
public final class SetCurrentScreenTask extends TaskRunnable {
    public final MeasurementService service;
    /**
     * Held until execute runs, so the activity stays referenced for as long as the task waits in
     * the queue.
     */
    public final Activity activity;
    public final String screenName;
    public final String screenClass;

    public SetCurrentScreenTask(MeasurementService service, Activity activity, String screenName, String screenClass) {
        super(service, true);
        this.service = service;
        this.activity = activity;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }

    @Override
    public final void execute() {
        MeasurementService.getProxy(this.service).setCurrentScreen(ObjectWrapper.wrap(this.activity), this.screenName, this.screenClass, this.startTime);
    }
}
