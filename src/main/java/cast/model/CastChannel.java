/*
 * Receives a connection's outcome: success, failure or loss with a status code, and a separate
 * handle call carrying only an integer code.
 */
package cast.model;

/**
 * Told of the device-control client's connection to its receiver device ({@link CastClientImpl}'s
 * listeners): connected, failed or lost with a status code, and the code of a connection event
 * that keeps the client in its third state.
 */
public interface CastChannel {
    void onConnected();

    void onConnectionFailed(int statusCode);

    void onDisconnected(int statusCode);

    void handle(int code);
}
