/*
 * Delivers a connection-failure code on the session's handler thread. run fetches the failure
 * listener from SessionManager when it executes, not when it was posted.
 */
package app.cast.media;

public final class SessionErrorTask implements Runnable {

    private static String[] strings;

    //Runnable posted by SessionCallbacks.onApplicationConnectionFailed()

    public final SessionManager session;
    public final int errorCode;

    public SessionErrorTask(SessionCallbacks callbacks, SessionManager session, int errorCode){
        this.session=session;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        SessionManager.getFailureListener(session).onFailure(errorCode);
    }
}
