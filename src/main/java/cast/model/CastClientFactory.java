/*
 * Builds the Cast service client that the Google API client framework asks for when it connects.
 * The framework passes in the options object given when the API was registered. buildClient
 * unpacks four of its fields into a new CastServiceClient, together with the context, looper,
 * client settings and both connection listeners.
 */
package cast.model;

import android.content.Context;
import android.os.Looper;

import app.cast.media.CastServiceClient;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import app.service.connection.Preconditions;

import app.strings.StringDecoder;

public final class CastClientFactory extends Api.AbstractClientBuilder {
    private static final String[] strings = {StringDecoder.decode((new String[]{"ScKit-b7ced3c6ca3d1a06691e30d379530d572d0541a2965b72ad6f027f0eb8809485b446e66c04bea88a5993e2710f895bba"})[0])};

    @Override
    public final CastServiceClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener failedListener) {
        // The options must be of this session-record type, or the cast throws ClassCastException;
        // a null passes the cast and is caught by the null check on the next line.
        c.g.a.c.d.e_2.c_2 sessionRecord = (c.g.a.c.d.e_2.c_2) options;
        Preconditions.checkNotNullMessage(sessionRecord, strings[0]);
        return new CastServiceClient(context, looper, clientSettings, sessionRecord.a, sessionRecord.d, sessionRecord.c_4, sessionRecord.e, connectedListener, failedListener);
    }
}
