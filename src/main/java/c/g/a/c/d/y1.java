/*
 * Device actions return a Task that the caller observes for the outcome, while getVolume and m
 * return a value at once and q returns nothing.
 */
package c.g.a.c.d;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import cast.model.CastChannel;
import cast.model.CastSessions;
import cast.model.SessionOptions;

/**
 * The device-control client of one receiver device, answering with tasks (built by
 * {@link e_2#a}): connect (k) and disconnect (l), the device's volume (getVolume, r) and mute
 * (m, s), the receiver application (launch p, join u, stop t) and the messages of a namespace
 * (send n, set v and remove o its callback); q adds a listener of the connection.
 */
public interface y1 {
    double getVolume();

    Task<Void> k();

    Task<Void> l();

    boolean m();

    Task<Void> n(String namespace, String message);

    Task<Void> o(String namespace);

    Task<CastSessions.SessionInfo> p(String id, SessionOptions options);

    void q(CastChannel listener);

    Task<Void> r(double volume);

    Task<Void> s(boolean muted);

    /**
     * Stopping answers with a Status rather than Void.
     */
    Task<Status> t(String id);

    /**
     * Joining needs both the application id and an existing session id, while launching with p
     * takes options instead.
     */
    Task<CastSessions.SessionInfo> u(String id, String sessionId);

    Task<Void> v(String namespace, CastSessions.DeviceSessionListener callback);
}
