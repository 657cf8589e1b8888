package app.analytics.internal;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import app.service.connection.Preconditions;

import org.checkerframework.dataflow.qual.Pure;

@SuppressWarnings("ALL")
public class AppComponentBase implements EventSink {
    /**
     * Never null; the constructor rejects a null component.
     */
    public final MeasurementManager appComponent;

    public AppComponentBase(MeasurementManager appComponent) {
        Preconditions.checkNotNull(appComponent);
        this.appComponent = appComponent;
    }

    // The accessors below always throw a NullPointerException.
    @Override
    @Pure
    public final Context getContext() {
        throw null;
    }

    @Override
    @Pure
    public final Clock getClock() {
        throw null;
    }

    @Override
    @Pure
    public final TaskExecutor getExecutor() {
        throw null;
    }

    @Override
    @Pure
    public final ThreadUtils getUtils() {
        throw null;
    }

    @Override
    @Pure
    public final Logger2 getLogger() {
        throw null;
    }

    /**
     * start and stop act on the executor of the shared component, not on state held here.
     */
    public void start() {
        appComponent.getExecutor().start();
    }

    public void stop() {
        appComponent.getExecutor().stop();
    }

    private static String[] componentKeys;
}
