/*
 * A task that, when executed, hands origin, name and params unchanged to
 * clearConditionalUserProperty on the proxy for the service. It overrides no failure handling of
 * its own.
 */
package ads.internal;

import android.os.Bundle;

/** Clears a conditional user property. */
public final class ClientConnection extends TaskRunnable {
    public final MeasurementService service;
    public final String origin;
    public final String name;
    public final Bundle params;

    public ClientConnection(MeasurementService service, String origin, String name, Bundle params) {
        super(service, true);
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public final void execute() {
        MeasurementService.getProxy(this.service).clearConditionalUserProperty(this.origin, this.name, this.params);
    }
}
