/*
 * LockedTask that passes a captured session id to the service and always returns null. The
 * two-argument constructor sets mode 0, so call invokes service.n; the marker constructor sets
 * mode 1, so call invokes service.m. The marker array is ignored.
 */
package app.oblanex.session;

import c.g.a.e.a.b.a1;

public final class SessionTask implements LockedTask {

    public final a1 service;
    public final int sessionId;
    public final int mode;

    public SessionTask(a1 service, int sessionId) {
        mode = 0;
        this.service = service;
        this.sessionId = sessionId;
    }

    public SessionTask(a1 service, int sessionId, byte[] marker) {
        mode = 1;
        this.service = service;
        this.sessionId = sessionId;
    }

    @Override
    public Object call() {
        if (mode != 0) {
            service.m(sessionId);
            return null;
        }
        service.n(sessionId);
        return null;
    }
}
