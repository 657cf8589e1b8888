/*
 * Captures the arguments of one user-property write and replays them on the service's proxy when
 * the task runs.
 */
package ads.internal;

import app.wrapper.ObjectWrapper;

/** Sets a user property; its value travels wrapped. */
public final class TokenCreator extends TaskRunnable {
    public final MeasurementService service;
    public final String origin;
    public final String name;
    public final Object value;
    public final boolean enabled;

    public TokenCreator(MeasurementService service, String origin, String name, Object value, boolean enabled) {
        super(service, true);
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public final void execute() {
        // Wrapping happens at execution, not at construction, and the startTime passed along is
        // the field inherited from TaskRunnable.
        MeasurementService.getProxy(this.service).setUserProperty(this.origin, this.name, ObjectWrapper.wrap(this.value), this.enabled, this.startTime);
    }
}
