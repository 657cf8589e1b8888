/*
 * Drains queued data through the service's pending-request delegate, then starts an upload, both
 * on whatever thread runs this Runnable.
 */
package app.analytics.internal;

import app.strings.StringDecoder;
import app.service.connection.Preconditions;

@SuppressWarnings("ALL")
public final class BatchUploadTask2 implements Runnable {
    public final ServiceUploader service;
    public final AppEventRecord request;
    public final boolean skipExtras;
    public final ParcelableValue event;

    /**
     * isManualUpload is stored as skipExtras; when it is true, the event is not handed to
     * drainQueue.
     */
    public BatchUploadTask2(ServiceUploader service, AppEventRecord request, boolean isManualUpload, ParcelableValue event) {
        this.service = service;
        this.request = request;
        this.skipExtras = isManualUpload;
        this.event = event;
    }

    @Override
    public final void run() {
        PendingRequest delegate = ServiceUploader.getService(service);

        // With no delegate the error is logged, and nothing is drained or uploaded.
        if (delegate == null) {
            service.appComponent.getLogger().getErrorLogger().logMessage(batchUploadKeys[0]);
        } else {
            // A null request throws here, before any draining begins.
            Preconditions.checkNotNull(request);
            // For example, skipExtras true passes null in place of the event.
            service.drainQueue(delegate, skipExtras ? null : event, request);
            ServiceUploader.triggerUpload(service);
            return;
        }
    }

    private static String[] batchUploadKeys = {StringDecoder.decode(
            "ScKit-76e054704306077ec349ffdbbe51e13e9f55af7f2592e0676ae9994fdb523fd2bc8e59ccfbafd41e5f631b6cc6bfc170"
    )};

}
