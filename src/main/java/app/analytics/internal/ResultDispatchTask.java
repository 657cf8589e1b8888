package app.analytics.internal;

import app.service.connection.Preconditions;
import java.lang.reflect.Array;

import app.strings.StringDecoder;

// Hands a request and its event to the uploader's connection, if one is available
public final class ResultDispatchTask implements Runnable {
    private static String[] encodedStrings = {StringDecoder.decode(
            (new String[]{"ScKit-76e054704306077ec349ffdbbe51e13ea6e4ce3119822c9e6f8956a34172783f97390bd189f35ef380926f5a025e8e0f7cf41b734b71cc317c3a369c286f74df"})[0]
    )};
    public final AppEventRecord request;
    public final String label;
    public final boolean isPrimary;
    public final ParcelableEntry callback;
    public final ServiceUploader owner;

    // Initializes processing task
    public ResultDispatchTask(ServiceUploader uploader, boolean success, AppEventRecord data,
                              boolean isPrimary, ParcelableEntry callback, String extraData) {
        this.owner = uploader;
        this.request = data;
        this.isPrimary = isPrimary;
        this.callback = callback;
        this.label = extraData;
    }

    // Logs an error when there is no connection, otherwise dispatches and triggers an upload
    @Override
    public final void run() {
        // With no service, only an error is logged; nothing is dispatched and no upload is
        // triggered.
        PendingRequest request = ServiceUploader.getService(owner);
        if (request == null) {
            owner.appComponent.getLogger().getErrorLogger().logMessage(Array.get(encodedStrings, 0).toString());
        } else {
            Preconditions.checkNotNull(this.request);
            // A primary request passes a null callback; only a non-primary one forwards its event.
            owner.drainQueue(request, !isPrimary ? callback : null, this.request);
            ServiceUploader.triggerUpload(owner);
        }
    }
}
