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

import cast.ui.MediaClient;

/**
 * Stands in for a Cast receiver device as a session reaches it through the platform services: a
 * plain stand-in, not a receiver. It connects, keeps a volume and a mute state, keeps the messages
 * it is sent on each namespace, and delivers the messages that its host has it send back.
 */
public final class ReceiverDevice implements MediaClient {
    public final CastDevice device;
    public final List<String[]> received = new ArrayList<>();
    private final Map<String, MessageReceivedCallback> callbacks = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean connected;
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
    public PendingResult<Status> sendMessage(String namespace, String message) {
        if (!connected) {
            return PendingResults.immediatePendingResult(new Status(2000));
        }
        received.add(new String[] {namespace, message});
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    @Override
    public void setMessageReceivedCallbacks(String namespace, MessageReceivedCallback callback) {
        callbacks.put(namespace, callback);
    }

    @Override
    public void removeMessageReceivedCallbacks(String namespace) {
        callbacks.remove(namespace);
    }

    /** Sends a message to the session on a namespace, as a receiver application would. */
    public void send(String namespace, String message) {
        main.post(() -> {
            MessageReceivedCallback callback = callbacks.get(namespace);
            if (callback != null) {
                callback.onMessageReceived(device, namespace, message);
            }
        });
    }
}
