/*
 * When run, installs bridge as the event interceptor through service.b's getEvents. The service
 * and bridge are fixed at construction, so the call can wait for whichever thread executes the
 * task.
 */
package app.analytics.internal;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

/**
 * Hands the event bridge to the event component of the service.
 */
public final class TaskQueueRunnable implements Runnable {

    public final AppMeasurementDynamiteService service;

    public final DynamiteEventBridge bridge;

    private static String[] strings;

    public TaskQueueRunnable(AppMeasurementDynamiteService service, DynamiteEventBridge bridge) {
        this.service = service;
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        this.service.b.getEvents().setEventInterceptor(this.bridge);
    }
}
