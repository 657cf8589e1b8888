/*
 * Passes create, destroy and job start to one ServiceDelegate, the same arrangement
 * MeasurementHostService uses for a started service.
 */
package app.analytics.internal;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

/**
 * The measurement job service in the manifest (API 24 and up, scheduled by IntervalScheduler): a
 * JobService whose body is ServiceDelegate. jobFinished and stopSelfResult are the platform's own.
 */
@TargetApi(24)
public final class MeasurementJobService extends JobService implements ServiceCallbacks {
    private final ServiceDelegate<MeasurementJobService> delegate = new ServiceDelegate<>(this);

    @Override
    public void onCreate() {
        // Platform setup runs first and platform teardown last, so the delegate only works inside
        // a live service.
        super.onCreate();
        delegate.onCreate();
    }

    @Override
    public void onDestroy() {
        delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // Under JobService rules, true keeps the job running after this returns until jobFinished
        // is called; the delegate's answer is passed on as is.
        return delegate.onStartJob(params);
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False tells the platform not to reschedule a job that it stops early.
        return false;
    }

    // Jobs are not started by intent.
    @Override
    public void rescheduleService(Intent intent) {
        throw new UnsupportedOperationException();
    }
}
