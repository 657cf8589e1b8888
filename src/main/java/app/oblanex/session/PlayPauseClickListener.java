/*
 * Makes one call on the owner's fallback connection's remote service, passing the owner's package
 * name, a new base bundle and a ClearCallback built from the owner and the callback source. If
 * that call throws RemoteException, the exception is wrapped in a RuntimeException and set on the
 * callback source instead.
 */
package app.oblanex.session;

import android.os.RemoteException;

import app.integrity.util.FailureReportingTask;
import app.integrity.util.IRemoteService;
import app.tasks2.TaskCompletionSource;

/**
 * Asks the store, over the fallback connection, to keep the connection alive; ClearCallback gets
 * the answer.
 */
public final class PlayPauseClickListener extends FailureReportingTask {
    public final AssetPackServiceClient owner;
    public final TaskCompletionSource callback;

    /**
     * completer goes to the superclass; callback is kept so it can be handed to ClearCallback or
     * failed in the catch.
     */
    public PlayPauseClickListener(AssetPackServiceClient owner, TaskCompletionSource completer, TaskCompletionSource callback) {
        super(completer);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
            ((IRemoteService) AssetPackServiceClient.getFallbackConnection(owner).getService()).sendMessage(AssetPackServiceClient.getPackageName(owner), AssetPackServiceClient.createBaseBundle(), new ClearCallback(owner, callback));
        } catch (RemoteException e) {
            callback.trySetException(new RuntimeException(e));
        }
    }
}
