/*
 * Extends the served client by keeping the session's listener alongside it. Every other
 * constructor argument goes straight to the superclass, with null passed in the slot between
 * extras and the connection callbacks.
 */
package cast.media;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * The device controller's client that the older API ({@code e_2.b}, built by
 * {@code cast.model.ClientBuilder}) makes: the served client with the listener of the session
 * that it serves. The sessions themselves build {@link app.cast.media.SessionManager}.
 */
public final class CastServiceClient extends app.cast.media.CastServiceClient {
    public final c.g.a.c.d.e_2.d_2 listener;

    public CastServiceClient(Context context, Looper looper, ClientSettings settings, CastDevice device, int flags,
                             c.g.a.c.d.e_2.d_2 listener, Bundle extras, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                             GoogleApiClient.OnConnectionFailedListener failedListener) {
        super(context, looper, settings, device, flags, extras, null, connectionCallbacks, failedListener);
        // The listener is only stored here; nothing in this class calls it.
        this.listener = listener;
    }
}
