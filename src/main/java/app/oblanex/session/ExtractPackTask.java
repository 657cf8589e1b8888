/*
 * Sends one asynchronous request for a single pack, identified by index and name, to the bound
 * asset pack service through the owner's primary connection. The reply arrives through a
 * SessionCallback that carries the listener, pack index, pack name and session id. The result
 * therefore reaches the caller from that callback, not from this task.
 */
package app.oblanex.session;

import android.os.RemoteException;

import java.lang.reflect.Array;

import app.integrity.util.FailureReportingTask;
import app.integrity.util.IRemoteService;
import app.tasks2.TaskCompletionSource;

import app.strings.StringDecoder;

public final class ExtractPackTask extends FailureReportingTask {
    private static String[] encodedStrings = {StringDecoder.decode((new String[]{"ScKit-e3bb946da3fdf705dacffb24d94527731087069557612c69524764607ac38867"})[0])};
    public final AssetPackServiceClient owner;
    public final int packIndex;
    public final String packName;
    public final TaskCompletionSource listener;
    public final int sessionId;

    /**
     * parentSource goes to the FailureReportingTask base while listener is kept for the callback;
     * they are separate completion sources.
     */
    public ExtractPackTask(AssetPackServiceClient assetPackServiceClient, TaskCompletionSource parentSource, int packIndex, String packName, TaskCompletionSource listener, int sessionId) {
        super(parentSource);
        owner = assetPackServiceClient;
        this.packIndex = packIndex;
        this.packName = packName;
        this.listener = listener;
        this.sessionId = sessionId;
    }

    @Override
    public final void execute() {
        try {
            ((IRemoteService) AssetPackServiceClient.getPrimaryConnection(owner).getService()).sendCallback(AssetPackServiceClient.getPackageName(owner), AssetPackServiceClient.createModuleBundle(packIndex, packName), AssetPackServiceClient.createBaseBundle(), new SessionCallback(owner, listener, packIndex, packName, sessionId));
        } catch (RemoteException e) {
            AssetPackServiceClient.getLogger().logThrowable(e, Array.get(encodedStrings, 0).toString(), new Object[0]);
        }
    }
}
