/*
 * Each lifecycle callback wraps the activity, and the saved state where given, in its own task and
 * hands it to MeasurementService.submit, returning at once. Only the save-state callback waits, on
 * a BundleWaiter through which its task answers.
 */
package ads.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Reports the app's activity lifecycle to the measurement service: each callback queues the task
 * that sends it. The saved state waits up to 50 ms for the service's answer.
 */
public final class ServiceContext implements Application.ActivityLifecycleCallbacks {
    public final MeasurementService service;

    public ServiceContext(MeasurementService service) {
        this.service = service;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.service.submit(new BundleActivityCallback(this, savedInstanceState, activity));
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.service.submit(new ActivityStartTask(this, activity));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.service.submit(new ActivityResumedTask(this, activity));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        this.service.submit(new PausedActivityTask(this, activity));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        this.service.submit(new ActivityStopCallback(this, activity));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // The calling thread blocks at most 50 ms; a null answer leaves outState untouched,
        // otherwise putAll copies every key in, replacing any of the same name.
        BundleWaiter waiter = new BundleWaiter();
        this.service.submit(new ActivitySaveTask(this, activity, waiter));
        Bundle state = waiter.awaitBundle(50L);
        if (state != null) {
            outState.putAll(state);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.service.submit(new ActivityDestroyedTask(this, activity));
    }
}
