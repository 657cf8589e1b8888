package app.ads.client;

/** Told of the life of the sessions of one type. */
public interface Listener<T extends RemoteClient> {
    void onSessionResuming(T session);

    void onSessionStarted(T session, String sessionId);

    void onSessionStartFailed(T session, int error);

    void onSessionEnding(T session);

    void onSessionEndedWithError(T session, int error);

    void onSessionStarting(T session, String sessionId);

    void onSessionResumed(T session, boolean wasSuspended);

    void onSessionResumeFailed(T session, int error);

    void onSessionEnded(T session, int reason);
}
