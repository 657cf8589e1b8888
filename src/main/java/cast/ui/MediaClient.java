/*
 * Contract for one device connection. connect, disconnect and isActive manage the link, and
 * launchApplication and joinApplication return pending SessionInfo results. Volume, mute and
 * namespace messaging act on the connected receiver. The setters and the callback registration
 * calls declare IOException, while sendMessage reports its outcome through a pending Status.
 */
package cast.ui;

import cast.model.CastSessions;
import cast.model.SessionOptions;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.IOException;

/**
 * A session's connection to one receiver device: connecting, the receiver application (launch,
 * join, stop), the device's volume and the messages on a namespace.
 */
public interface MediaClient {
    void connect();

    void disconnect();

    boolean isActive();

    double getVolume();

    void setVolume(double volume) throws IOException;

    boolean isMuted();

    PendingResult<CastSessions.SessionInfo> launchApplication(String applicationId, SessionOptions options);

    PendingResult<CastSessions.SessionInfo> joinApplication(String applicationId, String sessionId);

    void stopApplication(String sessionId);

    void setMuted(boolean muted) throws IOException;

    PendingResult<Status> sendMessage(String namespace, String message);

    void setMessageReceivedCallbacks(String namespace, CastSessions.DeviceSessionListener callback) throws IOException;

    void removeMessageReceivedCallbacks(String namespace) throws IOException;
}
