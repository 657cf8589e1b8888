/*
 * Queued as a TaskRunnable, it passes the enabled switch and the task's startTime to the proxy's
 * setMeasurementEnabled.
 */
package ads.internal;

/** Turns measurement on or off. */
public final class ServiceSession extends TaskRunnable {
    public final MeasurementService service;
    public final boolean enabled;

    public ServiceSession(MeasurementService service, boolean enabled) {
        super(service, true);
        this.service = service;
        this.enabled = enabled;
    }

    @Override
    public final void execute() {
        MeasurementService.getProxy(this.service).setMeasurementEnabled(this.enabled, this.startTime);
    }
}
