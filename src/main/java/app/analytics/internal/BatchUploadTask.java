/*
 * Runnable that passes one AppEventRecord to the service returned by ServiceUploader.getService
 * for the uploader, then calls triggerUpload. When getService returns null, the task logs an error
 * and stops there. A RemoteException is logged together with the exception. Because triggerUpload
 * comes after startApp inside the same try block, it is skipped whenever startApp throws.
 */
package app.analytics.internal;

import android.os.RemoteException;

import app.service.connection.Preconditions;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class BatchUploadTask implements Runnable {
    public final AppEventRecord event;
    public final ServiceUploader uploader;

    public BatchUploadTask(ServiceUploader uploader, AppEventRecord appEventRecord) {
        this.uploader = uploader;
        this.event = appEventRecord;
    }

    @Override
    public final void run() {
        PendingRequest service = ServiceUploader.getService(this.uploader);
        if (service == null) {
            this.uploader.appComponent.getLogger().getErrorLogger().logMessage(Array.get(strings, 0).toString());
            return;
        }
        try {
            Preconditions.checkNotNull(this.event);
            service.startApp(this.event);
            ServiceUploader.triggerUpload(this.uploader);
        } catch (RemoteException e) {
            this.uploader.appComponent.getLogger().getErrorLogger().logWithArg(Array.get(strings, 1).toString(), e);
        }
    }

    private static String[] strings;
    static {
        // Both messages are decoded once, at class load. Index 0 is logged when no service is
        // available, and index 1 when startApp throws a RemoteException.
        String[] encoded = new String[] {
                "ScKit-4efd14e2783ad4b914bf2c5141b9df481f4651b38e690a41728ab81d0bf208a94cc02551d524d64e5c15d5bb936c173a", "ScKit-4efd14e2783ad4b914bf2c5141b9df481f4651b38e690a41728ab81d0bf208a9611931a4947cbe7966c34977a6106a77"
        };
        String[] d = new String[encoded.length];
        d[0] = StringDecoder.decode(encoded[0]);
        d[1] = StringDecoder.decode(encoded[1]);
        BatchUploadTask.strings = d;
    }
}
