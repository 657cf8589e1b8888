/*
 * Each request's id comes from getPosition and is passed to sendMessage with its destination.
 */
package app.cast.media;

/** Where a channel sends its messages: a connected device's session. */
public interface ServiceSession {
    /** A new id for a request. */
    long getPosition();

    void sendMessage(String namespace, String message, long requestId, String destination);
}
