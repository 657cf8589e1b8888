package cast.ui;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.IOException;

/**
 * A session's connection to one receiver device: connecting, the device's volume and the
 * messages on a namespace.
 */
public interface MediaClient {
    void connect();

    void disconnect();

    boolean isActive();

    double getVolume();

    void setVolume(double volume) throws IOException;

    boolean isMuted();

    void setMuted(boolean muted) throws IOException;

    PendingResult<Status> sendMessage(String namespace, String message);

    void setMessageReceivedCallbacks(String namespace, MessageReceivedCallback callback) throws IOException;

    void removeMessageReceivedCallbacks(String namespace) throws IOException;

    /** Told of a message that the receiver sent on a namespace. */
    interface MessageReceivedCallback {
        void onMessageReceived(CastDevice device, String namespace, String message);
    }
}
