/*
 * Binds a key and a SessionOptions to a CastClientImpl, so that a later accept call can forward a
 * service client and a task completion to owner.handleRequest.
 */
package cast.model;

import android.os.RemoteException;

import app.cast.media.CastServiceClient;
import api.internal.ResultConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Bound result acceptor
 */
public final class BoundResultAcceptor implements ResultConsumer {
    private static String[] strings;
    public final CastClientImpl owner;
    public final String key;
    public final SessionOptions handler;

    public BoundResultAcceptor(CastClientImpl jMapTransformer, String string, SessionOptions proxy) {
        this.owner = jMapTransformer;
        this.key = string;
        this.handler = proxy;
    }

    @Override
    public final void accept(Object client, Object completion) throws RemoteException {
        // The two untyped arguments are cast here. Anything other than a CastServiceClient and a
        // TaskCompletionSource throws ClassCastException before handleRequest is reached.
        owner.handleRequest(key, handler, (CastServiceClient)client, (TaskCompletionSource)completion);
    }
}
