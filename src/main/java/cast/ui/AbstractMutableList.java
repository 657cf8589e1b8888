/*
 * Turns cast session lifecycle callbacks into named analytics events, sent through the
 * EventRecorder under the app's package name. Nothing is recorded until send() registers the
 * instance with a RemoteManager for CastSession events. After that, each callback builds a short
 * event string and appends the error code or suspend reason where the callback supplies one.
 */
package cast.ui;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.ads.client.CastSession;
import app.ads.client.Listener;
import app.ads.client.RemoteManager;

/** Records the life of the app's cast sessions as analytics events, once sent to a session manager. */
public final class AbstractMutableList implements Listener<CastSession> {
    public final SharedPreferences preferences;
    public final EventRecorder recorder;
    public final Bundle flags;
    public final String packageName;

    public AbstractMutableList(SharedPreferences preferences, EventRecorder recorder, Bundle flags, String packageName) {
        this.preferences = preferences;
        this.recorder = recorder;
        this.flags = flags;
        this.packageName = packageName;
    }

    /** Registers with the session manager; without a manager or a recorder nothing is recorded. */
    public void send(RemoteManager manager) {
        // Registration needs both values: with a null recorder, every callback's record() would
        // fail, so the listener is registered only when it can record.
        if (manager != null && recorder != null) {
            manager.register(this, CastSession.class);
        }
    }

    /**
     * Every event goes out under the package name given at construction, and the recorder adds the
     * timestamp.
     */
    private void record(String event) {
        recorder.record(packageName, event);
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {
        record("session resuming");
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        record("session started");
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
        // The numeric error is appended to the text. For example, error 7 gives "session start
        // failed 7".
        record("session start failed " + error);
    }

    @Override
    public void onSessionStarting(CastSession session) {
        record("session starting");
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        // wasSuspended is not used, so a resume after suspension and any other resume produce the
        // same event.
        record("session resumed");
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
        record("session resume failed " + error);
    }

    @Override
    public void onSessionEnding(CastSession session) {
        record("session ending");
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
        // Suspension carries a reason rather than an error, and it is appended the same way.
        record("session suspended " + reason);
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        record("session ended " + error);
    }
}
