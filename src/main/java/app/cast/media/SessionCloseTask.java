/*
 * Carries one DeviceStatus from the binder callback onto the session's handler thread, where run
 * hands it, with the session, to SessionManager.handleDeviceStatus.
 */
package app.cast.media;

public final class SessionCloseTask implements Runnable {

    // Runnable posted by SessionCallbacks.onDeviceStatusReceived()

    private static String[] strings;

    public final SessionManager session;
    public final DeviceStatus message;

    public SessionCloseTask(SessionCallbacks callbacks, SessionManager session, DeviceStatus message){
        this.session=session;
        this.message = message;
    }

    @Override
    public final void run() {
            SessionManager.handleDeviceStatus(session, message);
    }
}
