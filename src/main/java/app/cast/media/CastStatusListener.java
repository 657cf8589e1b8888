/*
 * Each time the controller binds, SessionManager sets a SessionCallbacks built around itself as
 * this listener, before it connects.
 */
package app.cast.media;

import android.os.IInterface;

/** What the device controller tells the client: the connection, the application, the device's status and messages. */
public interface CastStatusListener extends IInterface {
    void onDisconnected(int reason);

    void onApplicationConnected(c.g.a.c.d.d_2 metadata, String sessionName, String sessionId, boolean launched);

    void onApplicationDisconnected(int reason);

    void onStatusReceived(String statusText, double volume, boolean muted);

    void onMessageReceived(String namespace, String message);

    void onBinaryMessageReceived(String namespace, byte[] message);

    void onStatusChanged(int statusCode);

    void onStatusResult(int statusCode);

    void onApplicationConnectionFailed(int statusCode);

    /**
     * requestId is the one given with the message to the controller's sendMessage, so the outcome
     * can be matched to its message.
     */
    void onMessageFailed(String namespace, long requestId, int statusCode);

    void onMessageSent(String namespace, long requestId);

    void onTextValueReceived(TextValue applicationStatus);

    void onDeviceStatusReceived(DeviceStatus status);

    void onDeviceEvent(int event);

    void onRouteEvent(int event);
}
