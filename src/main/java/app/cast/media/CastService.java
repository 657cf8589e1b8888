/*
 * Every call returns nothing, so outcomes arrive later on the listener given to setListener, which
 * SessionManager registers before it calls connect.
 */
package app.cast.media;

import android.os.IInterface;

import cast.model.CountValue;
import cast.model.SessionOptions;

/**
 * The platform services' device controller for one receiver device: connecting, the receiver
 * application (launch, join, stop), the device's volume and mute, and messages on a namespace. Its
 * answers come back on the listener that setListener registers.
 */
public interface CastService extends IInterface {
    void disconnect();

    void stopSession(String sessionId);

    /**
     * Carries the requested volume along with the client's cached volume and mute state.
     */
    void setVolume(double volume, double currentVolume, boolean currentMuted);

    void setMute(boolean muted, double currentVolume, boolean currentMuted);

    /**
     * requestId is what the listener's onMessageSent or onMessageFailed hands back, so a sender
     * can match the outcome to its message.
     */
    void sendMessage(String namespace, String message, long requestId);

    void registerChannel(String namespace);

    void unregisterChannel(String namespace);

    void applyOptions(String applicationId, SessionOptions options);

    void requestWithCount(String applicationId, String sessionId, CountValue options);

    void sendMessageTo(String namespace, String message, long requestId, String target);

    void connect();

    void setListener(CastStatusListener listener);

    void requestStatus();
}
