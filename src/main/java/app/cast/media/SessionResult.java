/*
 * Result delivered to a waiting request, holding in final fields a Status, the application
 * metadata, two strings and a flag, exposed through CastSessions.SessionInfo. The callback builds
 * it with Status(0) when an application connects. The one-argument constructor sets everything
 * except the status to null or false.
 */
package app.cast.media;

import cast.model.CastSessions;

import com.google.android.gms.common.api.Status;

public final class SessionResult implements CastSessions.SessionInfo{

    private static String[] strings;

    public final c.g.a.c.d.d_2 session;
    public final String routeId;
    public final String sessionId;
    public final Status status;
    public final boolean recoverable;

    public SessionResult(Status status)
    {
        this(status, null, null, null, false);
    }

    public SessionResult(Status status, c.g.a.c.d.d_2 metadata,
                            String routeId, String sessionId, boolean recoverable)
    {
        this.status = status;

        session = metadata;
        this.routeId = routeId;
        this.sessionId = sessionId;
        this.recoverable = recoverable;
    }

    @Override
    public final Status getStatus() {
        return status;
    }

    @Override
    public final boolean isStopped() {
        // isStopped returns the flag stored as recoverable, which is the last constructor
        // argument.
        return recoverable;
    }

    @Override
    public final String getSessionName() {
        // getSessionName returns routeId, the third constructor argument.
        return routeId;
    }

    @Override
    public final String getSessionId() {
        return sessionId;
    }

    @Override
    public final c.g.a.c.d.d_2 getAppMetadata() {
        return session;
    }
}
