/*
 * Wraps an ApiMethodCall so that a connection can run it and report back on it. runCall hands the
 * connected client to the call's execute. A runtime failure, or a failure status passed in through
 * onStatusFailure, ends the call by finishing it with a failed status. onSetState registers the
 * wrapped call with a PendingResultTracker.
 */
package api.internal;

import android.os.DeadObjectException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

import api.ApiOptions;
import com.google.android.gms.common.api.Result;
import app.service.connection.Preconditions;

public final class ApiCallAdapter<A extends ApiMethodCall<? extends Result, ApiOptions.EventPayload>> extends ApiCallBase {

    private static String[] labels = new String[] { 
        StringDecoder.decode("ScKit-882bf143c75c1e492f72aad2e7f2c33c63b8e657f58efb7fb0d9999a88754bc4"),
        StringDecoder.decode("ScKit-aacb052afa40d82875dc502806e12f01"),
        StringDecoder.decode("ScKit-051fc8c5cf9ca775b3a063de270e1a0dde7fd98c5a723bb4f3d62e30277881d7"),
        StringDecoder.decode("ScKit-4af6afc70ddca76afc1200bd7e3ceb17")
    };

    public final A pendingResult;

    /**
     * The int goes to ApiCallBase unchanged. A null call is rejected here, so the other methods
     * use pendingResult without checking it.
     */
    public ApiCallAdapter(int i, A pendingResult) {
        super(i);
        this.pendingResult = Preconditions.checkNotNullMessage(pendingResult, Array.get(labels, 0).toString());
    }

    @Override
    public final void onStatusFailure(Status status) {
        // An IllegalStateException from finishing the call is logged as a warning and swallowed,
        // so a failure report never throws back into whoever reported it.
        try {
            this.pendingResult.finishWithStatus(status);
        } catch (IllegalStateException e) {
            Log.w(Array.get(labels, 1).toString(), Array.get(labels, 2).toString(), e);
        }
    }

    @Override
    public final void onException(Exception exception) {
        String simpleName = exception.getClass().getSimpleName();
        String localizedMessage = exception.getLocalizedMessage();
        // Every exception maps to status code 10. The message is the exception's simple class
        // name, then a separator label, then its localized message. String.valueOf keeps a null
        // message from breaking the capacity estimate.
        Status status = new Status(10, new StringBuilder(simpleName.length() + 2 + String.valueOf(localizedMessage).length()).append(simpleName).append(Array.get(labels, 3).toString()).append(localizedMessage).toString());
        try {
            this.pendingResult.finishWithStatus(status);
        } catch (IllegalStateException e) {
            Log.w(Array.get(labels, 1).toString(), Array.get(labels, 2).toString(), e);
        }
    }

    @Override
    public final void onSetState(PendingResultTracker event, boolean hadError) {
        event.trackResult(this.pendingResult, hadError);
    }

    @Override
    public final void runCall(ClientConnection<?> connection) throws DeadObjectException {
        try {
            // Only RuntimeException is caught here. A DeadObjectException from execute still
            // propagates to the connection, and other RemoteExceptions have already been turned
            // into a failed result inside execute.
            this.pendingResult.execute(connection.getClient());
        } catch (RuntimeException runtimeException) {
            onException(runtimeException);
        }
    }

}
