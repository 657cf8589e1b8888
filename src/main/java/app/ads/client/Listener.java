/*
 * Typed callbacks for each phase of a session's life. Start and resume callbacks carry a session
 * id, failures and ends carry an error code, a completed resume says whether the session was
 * suspended, and a suspension gives a reason.
 */
package app.ads.client;

/** Told of the life of the sessions of one type. */
public interface Listener<T extends RemoteClient> {
    void onSessionStarting(T session);

    void onSessionStarted(T session, String sessionId);

    void onSessionStartFailed(T session, int error);

    void onSessionEnding(T session);

    void onSessionEnded(T session, int error);

    void onSessionResuming(T session, String sessionId);

    void onSessionResumed(T session, boolean wasSuspended);

    void onSessionResumeFailed(T session, int error);

    void onSessionSuspended(T session, int reason);
}
