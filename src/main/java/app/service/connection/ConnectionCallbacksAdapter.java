/*
 * Lets a TimeUtils listener serve as ApiClient.ConnectionCallbacks by forwarding each connect and
 * suspend event, with its bundle or cause unchanged, to the wrapped listener.
 */
package app.service.connection;

import android.os.Bundle;

public final class ConnectionCallbacksAdapter implements ApiClient.ConnectionCallbacks {

    public final api.internal.TimeUtils listener;

    public ConnectionCallbacksAdapter(api.internal.TimeUtils listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        this.listener.onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.listener.onConnectionSuspended(cause);
    }

    private static String[] encodedAdapterStrings;
}
