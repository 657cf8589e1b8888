/*
 * Binds one CastClientImpl to a remote call. When run with a client and a completion source, it
 * registers the impl's d as the service listener, connects, and completes the task with a null
 * result.
 */
package c.g.a.c.d;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.cast.media.CastServiceClient;
import cast.model.CastClientImpl;

public final class f0 implements RemoteCall {
    private static String[] stringTable;
    public final CastClientImpl a;

    public f0(CastClientImpl sessionImpl) {
        this.a = sessionImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        CastClientImpl sessionImpl = this.a;
        CastServiceClient client = (CastServiceClient) obj;
        TaskCompletionSource completion = (TaskCompletionSource) obj2;
        client.getService().setListener(sessionImpl.d);
        // If setListener or connect throws RemoteException, setResult is never reached and the
        // task stays incomplete.
        client.getService().connect();
        completion.setResult(null);
    }
}
