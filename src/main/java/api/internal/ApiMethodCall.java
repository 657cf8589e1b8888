/*
 * Base for calls whose result is delivered through a BasePendingResult bound to a Looper. execute
 * runs the subclass's doExecute against a client. A remote failure, or an explicit status passed
 * to finishWithStatus, becomes a failed result built by createFailedResult, is set, and is then
 * passed to onResultSet.
 */
package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

import api.ApiOptions;
import com.google.android.gms.common.api.Result;
import app.service.connection.Preconditions;

public abstract class ApiMethodCall<R extends Result, A extends ApiOptions.EventPayload> extends BasePendingResult<R> implements ResultHandler<R> {

    private static String[] keyStrings = new String[] { 
        StringDecoder.decode("ScKit-605306ede81a39d95d112cb564059c8571e40057f7fedd9009cb6696b49dec9f514861be684054b6e926097b13dbbefc")
    };

    public ApiMethodCall(android.os.Looper looper) {
        super(looper);
    }

    /**
     * Other RemoteExceptions end the call with a failed result and are not rethrown.
     * RuntimeExceptions pass through without being caught.
     */
    public final void execute(@RecentlyNonNull A client) throws DeadObjectException {
        try {
            doExecute(client);
        } catch (DeadObjectException e) {
            // Fail the call, then let the caller handle the dead binder
            failWithRemoteException(e);
            throw e;
        } catch (RemoteException e) {
            failWithRemoteException(e);
        }
    }

    /**
     * Hook run right after finishWithStatus sets a failed result; the default does nothing.
     */
    public void onResultSet(@RecentlyNonNull R result) {}

    public abstract void doExecute(@RecentlyNonNull A client) throws RemoteException;

    public final void failWithRemoteException(RemoteException remoteException) {
        // Remote failures always map to status code 8, carrying the exception's localized message.
        finishWithStatus(new Status(8, remoteException.getLocalizedMessage(), null));
    }

    public final void finishWithStatus(@RecentlyNonNull Status status) {
        // Only non-success statuses are accepted, because the result built here is always a
        // failure. A success status fails the precondition before any result is set.
        Preconditions.checkArgumentMessage(!status.isSuccess(), Array.get(keyStrings, 0).toString());
        R result = createFailedResult(status);
        setResult(result);
        onResultSet(result);
    }

}
