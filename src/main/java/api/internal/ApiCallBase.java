/*
 * Abstract base for a queued remote call. Subclasses run the call against a ClientConnection,
 * report failures either as a Status or as an exception, and record their outcome with a
 * PendingResultTracker. The int type is fixed at construction for callers to inspect.
 */
package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public abstract class ApiCallBase {
    private static String[] lookupStrings = {StringDecoder.decode((new String[]{"ScKit-4af6afc70ddca76afc1200bd7e3ceb17"})[0])};
    public final int type;

    public ApiCallBase(int type) {
        this.type = type;
    }

    /**
     * Builds status code 19 whose message joins the exception's simple class name, the decoded
     * lookup string and the exception's localized message.
     */
    public static Status statusFromRemoteException(RemoteException remoteException) {
        return new Status(19, remoteException.getClass().getSimpleName() + Array.get(lookupStrings, 0).toString() + remoteException.getLocalizedMessage());
    }

    public abstract void onStatusFailure(Status status);

    public abstract void onException(Exception exc);

    public abstract void onSetState(PendingResultTracker event, boolean z9);

    public abstract void runCall(ClientConnection<?> clientConnection) throws DeadObjectException;
}
