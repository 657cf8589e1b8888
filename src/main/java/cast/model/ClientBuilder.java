package cast.model;

import android.content.Context;
import android.os.Looper;

import java.lang.reflect.Array;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import app.service.connection.Preconditions;
import cast.media.CastServiceClient;
import app.strings.StringDecoder;

/**
 * Builds the client for CastApi from CastApi.CastOptions.
 */
public final class ClientBuilder extends Api.AbstractClientBuilder {
    /**
     * Holds one entry, used only as the message for the null check on the options.
     */
    private static String[] stringTable =  {StringDecoder.decode((new String[]{
            "ScKit-b7ced3c6ca3d1a06691e30d379530d572d0541a2965b72ad6f027f0eb8809485b446e66c04bea88a5993e2710f895bba"})[0])};

    /**
     * Builds a new API client using the {@link CastApi.CastOptions} object as the API options.
     *
     * @param context   the app's context.
     * @param looper    the {@link Looper} to be used for callbacks.
     * @param settings  the {@link ClientSettings}.
     * @param options   the {@link CastApi.CastOptions}.
     * @param callbacks the {@link ApiClient.ConnectionCallbacks}.
     * @param fails     the {@link ApiClient.OnConnectionFailedListener}.
     * @return the new {@link ApiOptions.Client}
     */
    @Override
    public final CastServiceClient buildClient(
            Context context, Looper looper, ClientSettings settings, Object options,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener fails) {
        // A non-null object of another type throws ClassCastException here. A null passes the cast
        // and is caught by the check below.
        c.g.a.c.d.e_2.c_2 opts = (c.g.a.c.d.e_2.c_2) options;
        // This check comes before any field of opts is read, so null options fail here with the
        // table message.
        Preconditions.checkNotNullMessage(opts,  Array.get(stringTable, 0).toString());
        return new CastServiceClient(context, looper, settings, opts.a, opts.d,
                opts.b, opts.c_4, callbacks, fails);
    }
}
