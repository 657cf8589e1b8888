/*
 * Stateless consumer that hands each client and completion it receives to
 * CastClientImpl.completeTask.
 */
package cast.model;

import android.os.RemoteException;

import app.cast.media.CastServiceClient;
import api.internal.ResultConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Result acceptor
 */
public final class ResultAcceptor implements ResultConsumer {
    private static String[] strings;

    /**
     * Instance object
     */
    public static final ResultConsumer INSTANCE = new ResultAcceptor();

    @Override
    public final void accept(Object client, Object completion) throws RemoteException {
        // The class holds no instance fields, so the one shared INSTANCE can serve every caller.
        CastClientImpl.completeTask((CastServiceClient)client, (TaskCompletionSource)completion);
    }
}
