package app.oblanex.session;

/**
 * The constructor picks the action. Without a marker it completes the session; with one it marks
 * the session waiting. Both return null.
 */
public final class SessionTask implements LockedTask {

    public final PackSessionManager service;
    public final int sessionId;
    public final int mode;

    public SessionTask(PackSessionManager service, int sessionId) {
        mode = 0;
        this.service = service;
        this.sessionId = sessionId;
    }

    public SessionTask(PackSessionManager service, int sessionId, byte[] marker) {
        mode = 1;
        this.service = service;
        this.sessionId = sessionId;
    }

    @Override
    public Object call() {
        if (mode != 0) {
            service.markSessionWaiting(sessionId);
            return null;
        }
        service.completeSession(sessionId);
        return null;
    }
}
