/*
 * Adapts a stored target and key into a ResultConsumer: each accept call forwards the key, the
 * client and the completion source to the target's executeCall.
 */
package cast.model;

import app.cast.media.CastServiceClient;
import api.internal.ResultConsumer;
import android.os.RemoteException;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultCallback implements ResultConsumer {
    private static String[] callbackKeys;
    public final CastClientImpl target;
    public final String key;

    public ResultCallback(CastClientImpl target, String key) {
        super();
        this.target = target;
        this.key = key;
    }

    @Override
    public final void accept(Object client, Object source) throws RemoteException {
        // Both arguments are cast without checks, so arguments of the wrong type throw
        // ClassCastException.
        this.target.executeCall(this.key, ((CastServiceClient) client), ((TaskCompletionSource) source));
    }
}
