/*
 * Gives components one MeasurementManager and forwards context, clock, executor, utils and logger
 * lookups to it. start and stop act on the shared task executor, so they affect every component
 * that uses it.
 */
package app.analytics.internal;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import app.service.connection.Preconditions;

import org.checkerframework.dataflow.qual.Pure;

@SuppressWarnings("ALL")
public class AppComponentBase implements EventSink {
    public final MeasurementManager appComponent;

    public AppComponentBase(MeasurementManager appComponent) {
        // Rejecting null here lets every getter below dereference appComponent without a check.
        Preconditions.checkNotNull(appComponent);
        this.appComponent = appComponent;
    }

    @Override
    @Pure
    public final Context getContext() {
        return appComponent.getContext();
    }

    @Override
    @Pure
    public final Clock getClock() {
        return appComponent.getClock();
    }

    @Override
    @Pure
    public final TaskExecutor getTaskExecutor() {
        return appComponent.getTaskExecutor();
    }

    @Override
    @Pure
    public final BundleFetcher getUtils() {
        return appComponent.getUtils();
    }

    @Override
    @Pure
    public final Logger2 getLogger() {
        return appComponent.getLogger();
    }

    public void start() {
        appComponent.getTaskExecutor().start();
    }

    public void stop() {
        appComponent.getTaskExecutor().stop();
    }

    private static String[] componentKeys;
}
