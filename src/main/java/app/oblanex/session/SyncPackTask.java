/*
 * Sends one request for a single pack, identified only by its index, to the bound asset pack
 * service through the owner's primary connection. The reply is delivered to an EventCallback built
 * with the owner and listener. If the call throws a RemoteException, it is logged with a fixed
 * message and nothing else happens, so the listener is not completed on that path.
 */
package app.oblanex.session;

import android.os.RemoteException;

import java.lang.reflect.Array;

import app.integrity.util.FailureReportingTask;
import app.integrity.util.IRemoteService;
import app.tasks2.TaskCompletionSource;

import app.strings.StringDecoder;

public final class SyncPackTask extends FailureReportingTask {
    private static String[] encodedStrings = {StringDecoder.decode((new String[]{"ScKit-4ea4b1c24fab55dfc917e88efbb8f225fb6fa86f70820ddf11e6c0d94a278707"})[0])};
    public final AssetPackServiceClient owner;
    public final int packIndex;
    public final TaskCompletionSource listener;

    /**
     * parentSource belongs to the FailureReportingTask base and listener to the callback; the two
     * are distinct.
     */
    public SyncPackTask(AssetPackServiceClient assetPackServiceClient, TaskCompletionSource parentSource, int packIndex, TaskCompletionSource listener) {
        super(parentSource);
        owner = assetPackServiceClient;
        this.packIndex = packIndex;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        try {
            ((IRemoteService) AssetPackServiceClient.getPrimaryConnection(owner).getService()).sendRequest(AssetPackServiceClient.getPackageName(owner), AssetPackServiceClient.createIdBundle(packIndex), AssetPackServiceClient.createBaseBundle(), new EventCallback<>(owner, listener, (int[]) null));
        } catch (RemoteException e) {
            AssetPackServiceClient.getLogger().logThrowable(e, Array.get(encodedStrings, 0).toString(), new Object[0]);
        }
    }
}
