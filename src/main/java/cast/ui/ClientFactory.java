/*
 * Creates the MediaClient for one device and wires in the session listener for application events
 * and the connection listener for connection outcomes.
 */
package cast.ui;

import android.content.Context;

import app.ads.client.CastOptions;
import cast.model.CastSessions;

import com.google.android.gms.cast.CastDevice;

/** Makes a session's connection to its receiver device. */
public interface ClientFactory {
    MediaClient createClient(Context context, CastDevice device, CastOptions options,
                             CastSessions.SessionListener listener, ConnectionListener connectionListener);
}
