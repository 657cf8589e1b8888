package cast.model;

import android.content.Context;
import android.os.Looper;

import app.cast.media.CastServiceClient;
import app.sdk.platform.services.common.api.ApiOptions;
import app.sdk.platform.services.common.api.ClientCallbacks;
import app.service.connection.ClientSettings;
import app.service.connection.Preconditions;

import app.strings.StringDecoder;

public final class CastClientFactory extends ApiOptions.ClientFactory {
    private static final String[] strings = {StringDecoder.decode((new String[]{"ScKit-b7ced3c6ca3d1a06691e30d379530d572d0541a2965b72ad6f027f0eb8809485b446e66c04bea88a5993e2710f895bba"})[0])};

    @Override
    public final ApiOptions.VersionRequirement buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ClientCallbacks.ConnectedListener connectedListener, ClientCallbacks.FailedListener failedListener) {
        // options must be a SessionRecord, or this cast throws ClassCastException. A null record
        // gets past the cast and then fails the check below.
        CastConfig.SessionRecord sessionRecord = (CastConfig.SessionRecord) options;
        Preconditions.checkNotNullMessage(sessionRecord, strings[0]);
        // The device, flags, extras and request id are passed on from the record unchanged.
        return new CastServiceClient(context, looper, clientSettings, sessionRecord.castDevice, sessionRecord.flags, sessionRecord.extras, sessionRecord.requestId, connectedListener, failedListener);
    }
}
