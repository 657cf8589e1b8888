/*
 * Implements ClientFactory by building a SessionManager on the main looper. The session's own
 * listener is passed to it unchanged, while the connection listener is adapted twice. An anonymous
 * ConnectionCallbacks forwards connected and suspended events, and a lambda turns a failure's
 * ApiStatus into its status code.
 */
package c.g.a.c.j.c;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.cast.CastDevice;

import app.ads.client.CastOptions;
import app.cast.media.SessionManager;
import app.common.ApiStatus;
import app.service.connection.ApiClient;
import cast.model.CastSessions;
import cast.ui.ClientFactory;
import cast.ui.ConnectionListener;
import cast.ui.MediaClient;

/**
 * Makes a session's connection to its receiver device: a device-control client on the main
 * looper, whose connection events go to the session's connection listener.
 */
public final class f_2 implements ClientFactory {
    @Override
    public MediaClient createClient(Context context, CastDevice device, CastOptions options,
                                    CastSessions.SessionListener listener, ConnectionListener connectionListener) {
        // The main looper is passed no matter which thread calls createClient.
        return new SessionManager(context, Looper.getMainLooper(), device, listener,
                new ApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle connectionHint) {
                        connectionListener.onConnected(connectionHint);
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                        connectionListener.onConnectionSuspended(cause);
                    }
                },
                (ApiStatus status) -> connectionListener.onConnectionFailed(status.getStatusCode()));
    }
}
