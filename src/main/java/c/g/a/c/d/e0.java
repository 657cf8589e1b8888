package c.g.a.c.d;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.cast.media.CastServiceClient;
import cast.model.CastClientImpl;

public final class e0 implements RemoteCall {
    private static String[] stringTable;
    /**
     * Shared stateless instance. accept only casts its two arguments and forwards them to CastClientImpl.T.
     */
    public static final RemoteCall a = new e0();

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        CastClientImpl.T((CastServiceClient) obj, (TaskCompletionSource) obj2);
    }
}
