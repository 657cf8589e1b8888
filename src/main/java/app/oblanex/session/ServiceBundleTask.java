/*
 * LockedTask that passes captured extras to the service and returns its result. The two-argument
 * constructor sets mode 0, which sends call to service.j; the marker constructor sets mode 1,
 * which sends it to service.k. The marker array itself is ignored.
 */
package app.oblanex.session;

import c.g.a.e.a.b.a1;
import android.os.Bundle;

public final class ServiceBundleTask implements LockedTask {

    public final a1 service;
    public final Bundle extras;
    public final int mode;

    public ServiceBundleTask(a1 service, Bundle extras) {
        mode = 0;
        this.service = service;
        this.extras = extras;
    }

    public ServiceBundleTask(a1 service, Bundle extras, byte[] marker) {
        mode = 1;
        this.service = service;
        this.extras = extras;
    }

    @Override
    public Object call() {
        if (mode != 0) {
            return service.k(extras);
        }
        return service.j(extras);
    }
}
