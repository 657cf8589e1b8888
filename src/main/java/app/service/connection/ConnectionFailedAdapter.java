/*
 * Forwards each connection failure and its ApiStatus unchanged to the wrapped
 * ConnectionFailedListener, so it can be used where an ApiClient.OnConnectionFailedListener is
 * required.
 */
package app.service.connection;

public final class ConnectionFailedAdapter implements ApiClient.OnConnectionFailedListener {

    public final api.internal.ConnectionFailedListener listener;

    public ConnectionFailedAdapter(api.internal.ConnectionFailedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnectionFailed(app.common.ApiStatus status) {
        this.listener.onConnectionFailed(status);
    }

    private static String[] encodedAdapterStrings;
}
