package cast.receiver;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cast.media.SessionResult;
import cast.model.CastSessions;
import cast.model.SessionOptions;
import cast.ui.MediaClient;

/**
 * Stands in for a Cast receiver device as a session reaches it through the platform services: a
 * plain stand-in, not a receiver. It connects, runs one receiver application at a time (launched
 * or joined by its id, under a session id of its own), keeps a volume and a mute state, keeps the
 * messages it is sent on each namespace, and delivers the messages that its host has it send back.
 */
public final class ReceiverDevice implements MediaClient {
    public final CastDevice device;
    public final List<String[]> received = new ArrayList<>();
    private final Map<String, CastSessions.DeviceSessionListener> callbacks = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean connected;
    private String applicationId;
    private String sessionId;
    private int sessions;
    private double volume = 0.5;
    private boolean muted;

    public ReceiverDevice(String deviceId, String friendlyName) {
        device = new CastDevice(deviceId, "127.0.0.1", friendlyName, null, null, 8009, null, 0, -1,
                null, null, 0, null, null, null);
    }

    @Override
    public void connect() {
        connected = true;
    }

    @Override
    public void disconnect() {
        connected = false;
        callbacks.clear();
    }

    @Override
    public boolean isActive() {
        return connected;
    }

    @Override
    public double getVolume() {
        return volume;
    }

    @Override
    public void setVolume(double volume) {
        this.volume = volume;
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    @Override
    public PendingResult<CastSessions.SessionInfo> launchApplication(String applicationId, SessionOptions options) {
        if (!connected) {
            return PendingResults.immediatePendingResult(new SessionResult(new Status(2000)));
        }
        if (!applicationId.equals(this.applicationId)) {
            this.applicationId = applicationId;
            sessionId = "session-" + (++sessions);
        }
        return PendingResults.immediatePendingResult(new SessionResult(Status.RESULT_SUCCESS,
                new c.g.a.c.d.d_2(applicationId, applicationId, null, new ArrayList<>(), null, null, null, null),
                device.friendlyName, sessionId, true));
    }

    @Override
    public PendingResult<CastSessions.SessionInfo> joinApplication(String applicationId, String sessionId) {
        boolean running = connected && applicationId.equals(this.applicationId)
                && (sessionId == null || sessionId.equals(this.sessionId));
        return PendingResults.immediatePendingResult(running
                ? new SessionResult(Status.RESULT_SUCCESS,
                        new c.g.a.c.d.d_2(applicationId, applicationId, null, new ArrayList<>(), null, null, null, null),
                        device.friendlyName, this.sessionId, false)
                : new SessionResult(new Status(2005)));
    }

    @Override
    public void stopApplication(String sessionId) {
        if (sessionId == null || sessionId.equals(this.sessionId)) {
            applicationId = null;
            this.sessionId = null;
        }
    }

    /** The running receiver application's id, or null. */
    public String applicationId() {
        return applicationId;
    }

    @Override
    public PendingResult<Status> sendMessage(String namespace, String message) {
        if (!connected) {
            return PendingResults.immediatePendingResult(new Status(2000));
        }
        received.add(new String[] {namespace, message});
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    @Override
    public void setMessageReceivedCallbacks(String namespace, CastSessions.DeviceSessionListener callback) {
        callbacks.put(namespace, callback);
    }

    @Override
    public void removeMessageReceivedCallbacks(String namespace) {
        callbacks.remove(namespace);
    }

    /** Sends a message to the session on a namespace, as a receiver application would. */
    public void send(String namespace, String message) {
        main.post(() -> {
            CastSessions.DeviceSessionListener callback = callbacks.get(namespace);
            if (callback != null) {
                callback.onDeviceSession(device, namespace, message);
            }
        });
    }
}
