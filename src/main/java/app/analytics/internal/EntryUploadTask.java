/*
 * A Runnable posted by ServiceUploader. When run, it fetches the connected service, drains the
 * upload queue into it with this task's record and, depending on stored, this entry, then triggers
 * the next upload.
 */
package app.analytics.internal;

import app.service.connection.Preconditions;
import app.strings.StringDecoder;

/**
 * Sends one stored ParcelableEntry to the measurement service once connected (ServiceUploader posts it).
 * When the queue took the item, the queue's drain sends it; otherwise it goes along as the extra
 * item of the drain.
 */
public final class EntryUploadTask implements Runnable {
    // The message its sibling BatchUploadTask2 logs when the service is gone.
    private static final String NO_SERVICE = StringDecoder.decode("ScKit-76e054704306077ec349ffdbbe51e13e9f55af7f2592e0676ae9994fdb523fd2bc8e59ccfbafd41e5f631b6cc6bfc170");
    public final ServiceUploader uploader;
    public final boolean fromApp;
    public final AppEventRecord request;
    public final boolean stored;
    public final ParcelableEntry item;
    public final Object original;

    public EntryUploadTask(ServiceUploader uploader, boolean fromApp, AppEventRecord request, boolean stored, ParcelableEntry item, Object original) {
        this.uploader = uploader;
        this.fromApp = fromApp;
        this.request = request;
        this.stored = stored;
        this.item = item;
        this.original = original;
    }

    @Override
    public final void run() {
        PendingRequest service = ServiceUploader.getService(uploader);
        // With no service the task logs and ends; the entry is not sent on this run, and nothing
        // here retries it.
        if (service == null) {
            uploader.appComponent.getLogger().getErrorLogger().logMessage(NO_SERVICE);
            return;
        }
        // A null request fails here, before the queue is drained.
        Preconditions.checkNotNull(request);
        uploader.drainQueue(service, stored ? null : item, request);
        // The upload is triggered only after the drain, so it acts on what the drain has just
        // handed over.
        ServiceUploader.triggerUpload(uploader);
    }
}
