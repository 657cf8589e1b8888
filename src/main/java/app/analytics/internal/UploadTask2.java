/*
 * A Runnable that sends an AppEventRecord to the service obtained from ServiceUploader and then
 * calls triggerUpload. If no service is available, it logs the keys[0] error and returns. A
 * RemoteException from startApp is logged with keys[1] and also skips triggerUpload, so an upload
 * is triggered only after startApp returns normally.
 */
package app.analytics.internal;

import android.os.RemoteException;

import java.lang.reflect.Array;

import app.service.connection.Preconditions;
import app.strings.StringDecoder;

public final class UploadTask2 implements Runnable {
    private static String[] keys = {
        StringDecoder.decode("ScKit-791a3cfcf89d83d1b8777cd62ca6492026fbf6b841031e7aa050dd6c73ed79573d17e570b2371cc3ddb7a9cb62e532d6"),
        StringDecoder.decode("ScKit-791a3cfcf89d83d1b8777cd62ca6492026fbf6b841031e7aa050dd6c73ed795791bbacb2205dbed1a850e54fa37f89f87cf41b734b71cc317c3a369c286f74df")
    };
    public final ServiceUploader owner;
    public final AppEventRecord request;

    public UploadTask2(ServiceUploader serviceUploader, AppEventRecord requestInfo) {
        this.owner = serviceUploader;
        this.request = requestInfo;
    }

    @Override
    public final void run() {
        PendingRequest service = ServiceUploader.getService(this.owner);
        // A missing service is logged before the request is checked, and nothing is retried here.
        if (service == null) {
            this.owner.appComponent.getLogger().getErrorLogger().logMessage(Array.get(keys, 0).toString());
            return;
        }
        try {
            // The request is checked only after a service exists, and before startApp uses it.
            Preconditions.checkNotNull(this.request);
            service.startApp(this.request);
            ServiceUploader.triggerUpload(this.owner);
            return;
        }
        catch (RemoteException remoteException) {
            this.owner.appComponent.getLogger().getErrorLogger().logWithArg(Array.get(keys, 1).toString(), remoteException);
            return;
        }
    }
}
