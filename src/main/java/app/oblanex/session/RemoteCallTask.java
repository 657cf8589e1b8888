/*
 * A task that sends one request through the owner's primary service connection. The owner's
 * package name is passed first. The first bundle is built from the request kind, pack name, tag
 * and version, and the second is a base bundle. The service answers through an EventCallback that
 * holds the callback source. A RemoteException is logged and not rethrown.
 */
package app.oblanex.session;

import android.os.RemoteException;

import app.integrity.util.FailureReportingTask;
import app.integrity.util.IRemoteService;
import app.integrity.util.Logger2;
import app.tasks2.TaskCompletionSource;
import app.strings.StringDecoder;

// Sends one request to the bound service and logs a RemoteException if the call fails.
public final class RemoteCallTask extends FailureReportingTask {
    public final AssetPackServiceClient owner;
    public final int requestKind;
    public final String packageName;
    public final String tag;
    public final int version;
    public final TaskCompletionSource callback;
    private static final String[] strings = {StringDecoder.decode(
            "ScKit-9ed5e8481a450f14ab75701feae2c68ee0f1276e16204b08e11b8f49cd8dca47")};

    public RemoteCallTask(AssetPackServiceClient owner, TaskCompletionSource completer, int requestKind,
                          String packageName, String tag, int version, TaskCompletionSource callback) {
        // The completer goes to the base task, and the callback is a separate source that only the
        // EventCallback receives.
        super(completer);
        this.owner = owner;
        this.requestKind = requestKind;
        this.packageName = packageName;
        this.tag = tag;
        this.version = version;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
            ((IRemoteService) AssetPackServiceClient.getPrimaryConnection(owner).getService())
                    .postRequest(AssetPackServiceClient.getPackageName(owner),
                            AssetPackServiceClient.createDetailedBundle(requestKind, packageName, tag, version),
                            AssetPackServiceClient.createBaseBundle(),
                            new EventCallback<>(owner, callback, (char[]) null));
        } catch (RemoteException e) {
            Logger2 logger = AssetPackServiceClient.getLogger();
            // The failure ends here after logging, and this path does not complete the callback.
            logger.logThrowable(e, strings[0].toString(), new Object[0]);
        }
    }
}
