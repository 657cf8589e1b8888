package app.analytics.internal;

import android.os.RemoteException;

import app.service.connection.Preconditions;
import app.strings.StringDecoder;

/**
 * Runnable that sends an {@link AppEventRecord} to the {@link PendingRequest} held by a
 * {@link ServiceUploader}, flushes metadata, passes the record on for upload and
 * triggers the upload. Failures are logged.
 */
public final class ConnectTask implements Runnable {

    /**
     * Index 0 is the message for a missing remote service, and index 1 is the message for a
     * RemoteException.
     */
    private static final String[] strings = new String[]{
            StringDecoder.decode("ScKit-76e054704306077ec349ffdbbe51e13ea6e4ce3119822c9e6f8956a34172783fc0e9e0f166294d270990a612f0de37d5"),
            StringDecoder.decode("ScKit-bddd3ce294d6e94c79260ca0a384ce85934ca60d7a0404728dabc6ba4ef78e87271589bacc75c444566f5b558642aeab")
    };

    public final ServiceUploader service;
    public final AppEventRecord request;

    public ConnectTask(ServiceUploader service, AppEventRecord request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public final void run() {
        ServiceUploader uploader = service;

        // Resolve the remote service reference first.
        PendingRequest remote = ServiceUploader.getService(uploader);
        // Without a remote service nothing is sent, flushed or uploaded, and only an error is
        // logged.
        if (remote == null) {
            uploader.appComponent.getLogger().getErrorLogger()
                    .logMessage(strings[0x00].toString());
            return;
        }

        try {
            // Send the request to the remote service.
            AppEventRecord request = this.request;
            // The request is checked for null before anything is sent.
            Preconditions.checkNotNull(request);
            // If this throws RemoteException, the flush, pass-on and trigger steps below are all
            // skipped.
            remote.stopApp(request);

            // Flush metadata and pass the request on.
            uploader.appComponent.getMetadataManager().flush();
            // The record that was just sent is passed on here, with null as the middle argument.
            uploader.drainQueue(remote, null, this.request);

            // Trigger the upload for this service.
            ServiceUploader.triggerUpload(uploader);

        } catch (RemoteException e) {
            // Only RemoteException is caught here, so any other exception propagates out of run.
            uploader.appComponent.getLogger().getErrorLogger()
                    .logWithArg(strings[0x01].toString(), e);
        }
    }
}
