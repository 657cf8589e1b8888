/*
 * Runs one ApiMethod against a connected client and routes its outcome into a
 * TaskCompletionSource. runCall passes the client and the task source to the method.
 * RemoteExceptions become a Status that the Channel turns into an exception, other runtime errors
 * fail the task directly, and DeadObjectException is rethrown to the caller. The feature checks
 * read the method's feature list and auto-resolve flag.
 */
package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class TaskApiCall2<ResultT> extends ApiCall {
    private static String[] lookupStrings = {StringDecoder.decode((new String[]{"ScKit-e07171812d39bb8af453d1372a0a3a3343ad0fd33ea26b0c440602b52082052f75d5caf4754ef12427e0700f9175b27f78a156bd60813483e3ece2ea66b883f0c967c12f1cc4b10519f693ae86e0f0729177463e280ab3aaeb4130cd3052e972"})[0])};
    public final ApiMethod<api.ApiOptions.EventPayload, ResultT> remoteCall;
    public final app.tasks.TaskCompletionSource<ResultT> taskSource;

    public TaskApiCall2(int i10, ApiMethod<api.ApiOptions.EventPayload, ResultT> remoteCall, app.tasks.TaskCompletionSource<ResultT> taskCompletionSource, Channel channel) {
        super(i10);
        this.taskSource = taskCompletionSource;
        this.remoteCall = remoteCall;
        this.statusConverter = channel;
        // Type 2 calls may not auto-resolve; when both hold, the constructor throws
        // IllegalArgumentException with the decoded message.
        if (i10 == 2 && remoteCall.shouldAutoResolve()) {
            throw new IllegalArgumentException(Array.get(lookupStrings, 0).toString());
        }
    }

    public final Channel statusConverter;

    @Override
    public final void onStatusFailure(Status status) {
        this.taskSource.trySetException(this.statusConverter.toException(status));
    }

    @Override
    public final void onException(Exception exc) {
        this.taskSource.trySetException(exc);
    }

    @Override
    public final void onSetState(PendingResultTracker event, boolean z9) {
        event.trackTask(this.taskSource, z9);
    }

    @Override
    public final void runCall(ClientConnection<?> clientConnection) throws DeadObjectException {
        try {
            this.remoteCall.doExecute(clientConnection.getClient(), this.taskSource);
        } catch (DeadObjectException e10) {
            throw e10;
        } catch (RemoteException e11) {
            onStatusFailure(ApiCallBase.statusFromRemoteException(e11));
        } catch (RuntimeException e12) {
            this.taskSource.trySetException(e12);
        }
    }

    @Override
    public final app.common.NamedIdentifier[] getRequiredFeatures(ClientConnection<?> clientConnection) {
        return this.remoteCall.getFeatures();
    }

    @Override
    public final boolean isFeatureRequired(ClientConnection<?> clientConnection) {
        return this.remoteCall.shouldAutoResolve();
    }
}
