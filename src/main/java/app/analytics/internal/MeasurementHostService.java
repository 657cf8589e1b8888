/*
 * Forwards the Service lifecycle calls to one ServiceDelegate and returns its results unchanged,
 * so the service holds no state beyond that delegate.
 */
package app.analytics.internal;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.Intent;
import android.os.IBinder;

/**
 * The measurement service in the manifest: a Service whose body is ServiceDelegate (upload starts
 * by intent, and binds that hand out the service engine's binder, EventService).
 */
public final class MeasurementHostService extends Service implements ServiceCallbacks {
    /**
     * Created with the instance, so it exists before onCreate; this service is passed in as its
     * ServiceCallbacks host.
     */
    private final ServiceDelegate<MeasurementHostService> delegate = new ServiceDelegate<>(this);

    @Override
    public void onCreate() {
        // The platform's setup runs before the delegate's, and on destroy the delegate stops
        // before the platform's teardown, so the delegate only works inside a live service.
        super.onCreate();
        delegate.onCreate();
    }

    @Override
    public void onDestroy() {
        delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The int is the platform's restart mode for this start, as the delegate chooses it.
        return delegate.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return delegate.onBind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return delegate.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        delegate.onRebind(intent);
    }

    // A started service runs no job.
    @Override
    public void jobFinished(JobParameters params, boolean wantsReschedule) {
        throw new UnsupportedOperationException();
    }

    // The receiver starts this service without a wake lock (MeasurementReceiver.dispatch), so when
    // the work ends there is none to hand back.
    @Override
    public void rescheduleService(Intent intent) {
    }
}
