/*
 * The Google API framework calls this factory to build a CastClient when a client for this API
 * connects. The options are cast to NoOptions, so the API takes no configuration.
 */
package app.cast.media;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class CastClientBuilder extends Api.AbstractClientBuilder {
    private static String[] decodedStrings;

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Any other options type passed here makes this cast throw ClassCastException.
        Api.ApiOptions.NoOptions castOptions = (Api.ApiOptions.NoOptions) options;
        return new CastClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }

}
