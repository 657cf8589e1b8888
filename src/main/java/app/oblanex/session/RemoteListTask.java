/*
 * Sends a list of items to a remote service as a list of bundles, along with the client's package
 * name, a base bundle and a callback that replies through the given completion source. A
 * RemoteException is logged together with the items instead of being rethrown. The completer goes
 * to the superclass, separate from the callback used for the reply.
 */
package app.oblanex.session;

import android.os.RemoteException;

import app.integrity.util.FailureReportingTask;
import app.integrity.util.IRemoteService;
import app.integrity.util.Logger2;
import app.tasks2.TaskCompletionSource;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

public final class RemoteListTask extends FailureReportingTask {
    public final AssetPackServiceClient client;
    public final List items;
    public final TaskCompletionSource callback;

    public RemoteListTask(AssetPackServiceClient client, TaskCompletionSource completer, List items, TaskCompletionSource callback) {
        super(completer);
        this.client = client;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // Conversion happens before the try block, so a failure here is not caught by the
        // RemoteException handler.
        ArrayList args = AssetPackServiceClient.toBundleList(items);
        try {
            ((IRemoteService) AssetPackServiceClient.getPrimaryConnection(client).getService()).notifyBundles(AssetPackServiceClient.getPackageName(client), args, AssetPackServiceClient.createBaseBundle(), new EventCallback<>(client, callback, (byte[]) null));
        } catch (RemoteException e) {
            Logger2 logger = AssetPackServiceClient.getLogger();
            // The first decoded tag is the log message, and the item list is its only argument.
            logger.logThrowable(e, Array.get(logTag, 0).toString(), new Object[]{items});
        }
    }

    // Encoded log message, decoded once at class initialization.
    private static String[] logTag = {StringDecoder.decode(new String[]{"ScKit-0f301ccf80c0e36a3714e5777f2ba69056db5df492290c353e45a4863a89e102"}[0])};
}
