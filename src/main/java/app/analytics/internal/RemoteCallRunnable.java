/*
 * Pushes one AppEventRecord to the uploader's remote service and then asks the uploader to upload.
 * The service is looked up through ServiceUploader.getService when the task runs, not when it is
 * built. Failures go to the app component's error logger, both when the service is absent and when
 * the remote call throws RemoteException.
 */
package app.analytics.internal;

import android.os.RemoteException;

import java.lang.reflect.Array;

import app.service.connection.Preconditions;

import app.strings.StringDecoder;

public final class RemoteCallRunnable implements Runnable {
    private static String[] messages;
    public final AppEventRecord payload;
    public final ServiceUploader owner;

    static {
        String[] encoded = {"ScKit-cd10dde65ae2244c5d6806cd18f29deeeb64ef778119ef3fe442e4e93e5eea922f5911a72814857110cd12ef24db07751a102de66259e991a57598a2a20ab828",
                "ScKit-cd10dde65ae2244c5d6806cd18f29deeeb64ef778119ef3fe442e4e93e5eea927a0b5db0125beb10ba29438f349bc4f6085fe0abd6fec218ed0224083b874bd9"};
        messages = new String[]{StringDecoder.decode(encoded[0]),
                StringDecoder.decode(encoded[1])};
    }

    public RemoteCallRunnable(ServiceUploader uploader, AppEventRecord requestInfo) {
        owner = uploader;
        payload = requestInfo;
    }

    @Override
    public final void run() {
        ServiceUploader externalService = owner;

        PendingRequest remoteThread;
        // With no service connected, the record is dropped after logging and no upload is
        // triggered.
        if ((remoteThread = ServiceUploader.getService(externalService)) == null) {
            externalService.appComponent.getLogger().getErrorLogger().logMessage(Array.get(messages, 0).toString());
            return;
        }
        try {
            Preconditions.checkNotNull(payload);
            remoteThread.resetAnalyticsData(payload);
        } catch (RemoteException remoteException) {
            externalService.appComponent.getLogger().getErrorLogger().logWithArg(Array.get(messages, 1).toString(), remoteException);
        }
        // Reached after a successful call or a caught RemoteException, so an upload is attempted
        // either way.
        ServiceUploader.triggerUpload(externalService);
    }
}
