/*
 * Asks the bound asset pack service, through the owner's primary connection, for data about one
 * session of one pack. The session is described by pack index, pack name, session name and session
 * id. The reply arrives through a ParcelFileCallback that holds the listener. If the remote call
 * itself fails, the task logs all four identifiers and fails the listener, so the waiting side
 * sees the error.
 */
package app.oblanex.session;

import android.os.RemoteException;

import java.lang.reflect.Array;

import app.integrity.util.FailureReportingTask;
import app.integrity.util.IRemoteService;
import app.tasks2.TaskCompletionSource;

import app.strings.StringDecoder;

public final class ExtractSessionTask extends FailureReportingTask {
    private static String[] encodedStrings = {StringDecoder.decode((new String[]{"ScKit-0f1a77b18a6e1310c9e9d79c20b230b4cc8625284dc91a65a8548892cd27174a203d7ec4195543d395d3cb29c6148157"})[0])};
    public final AssetPackServiceClient owner;
    public final int packIndex;
    public final String packName;
    public final String sessionName;
    public final int sessionId;
    public final TaskCompletionSource listener;

    public ExtractSessionTask(AssetPackServiceClient assetPackServiceClient, TaskCompletionSource parentSource, int packIndex, String packName, String sessionName, int sessionId, TaskCompletionSource listener) {
        super(parentSource);
        owner = assetPackServiceClient;
        this.packIndex = packIndex;
        this.packName = packName;
        this.sessionName = sessionName;
        this.sessionId = sessionId;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        try {
            ((IRemoteService) AssetPackServiceClient.getPrimaryConnection(owner).getService()).sendWithExtras(AssetPackServiceClient.getPackageName(owner), AssetPackServiceClient.createDetailedBundle(packIndex, packName, sessionName, sessionId), AssetPackServiceClient.createBaseBundle(), new ParcelFileCallback(owner, listener));
        } catch (RemoteException e) {
            AssetPackServiceClient.getLogger().logError(Array.get(encodedStrings, 0).toString(), packName, sessionName, sessionId, packIndex);
            // Wrapping the RemoteException in a RuntimeException makes the remote failure the
            // exception of the listener's task.
            listener.trySetException(new RuntimeException(e));
        }
    }
}
