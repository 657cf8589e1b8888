/*
 * Sends a stored event request and its bundle through the uploader's service when run. If no
 * service is available, or the remote call fails, it logs an error instead.
 */
package app.analytics.internal;

import android.os.Bundle;
import android.os.RemoteException;

import java.lang.reflect.Array;

import app.service.connection.Preconditions;
import app.strings.StringDecoder;

public final class RemoteDispatchTask implements Runnable {
    /**
     * Holds one message, used by both the missing-service log and the remote-failure log.
     */
    private static String[] decodedStrings = {StringDecoder.decode("ScKit-28497b299634b75fd228f091989aab8170be6e1cceb088119774261c16196a2254d1a642c92fdae27f564dc39ba699c335f26f623b2ef55a0215932dd11880f9")};
    public final AppEventRecord request;
    public final Bundle bundle;
    public final ServiceUploader uploader;

    public RemoteDispatchTask(ServiceUploader uploader, AppEventRecord request, Bundle bundle) {
        this.uploader = uploader;
        this.request = request;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        // Looked up at run time, so the task sees whether a service exists when it runs, not when
        // it was created.
        PendingRequest service = ServiceUploader.getService(this.uploader);
        String message = Array.get(decodedStrings, 0).toString();
        if (service == null) {
            this.uploader.appComponent.getLogger().getErrorLogger().logMessage(message);
            return;
        }
        try {
            // The request is checked only after a service is found, so with no service a null
            // request produces the error log and no exception.
            Preconditions.checkNotNull(this.request);
            service.logEventBundle(this.bundle, this.request);
        } catch (RemoteException e) {
            this.uploader.appComponent.getLogger().getErrorLogger().logWithArg(message, e);
        }
    }
}
