/*
 * Sends one session timestamp call to a remote service as a Runnable. run() fetches the current
 * service from the ServiceUploader and, if it is null, logs strings[0] and stops. Otherwise it
 * forwards the event fields plus the package name and then reports completion.
 */
package app.analytics.internal;

import android.os.RemoteException;

import app.strings.StringDecoder;

public final class RemoteSubmitTask implements Runnable {
    private static String[] strings;
    public final ServiceUploader uploader;
    public final AppEvent info;

    // Log messages are decoded once when the class loads.
    static {
        String[] encoded = {"ScKit-4efd14e2783ad4b914bf2c5141b9df482126ddc6a7e03de5f73e1fb8ad4cd86f271589bacc75c444566f5b558642aeab",
                "ScKit-4efd14e2783ad4b914bf2c5141b9df482126ddc6a7e03de5f73e1fb8ad4cd86f37971afedf3d5fac5fd2c392888b6f12"};
        strings = new String[]{StringDecoder.decode(encoded[0]), StringDecoder.decode(encoded[1])};
    }

    public RemoteSubmitTask(ServiceUploader uploader, AppEvent info) {
        this.uploader = uploader;
        this.info = info;
    }

    @Override
    public final void run() {
        PendingRequest service = ServiceUploader.getService(this.uploader);
        if (service == null) {
            this.uploader.appComponent.getLogger().getErrorLogger().log(strings[0]);
            return;
        }
        try {
            // A null info sends 0 as the time and null for the id and name, so the call still
            // reaches the service without an event.
            service.setSessionTimestamp(this.info == null ? 0L : this.info.creationTime, this.info == null ? null : this.info.appId, this.info == null ? null : this.info.name, this.uploader.appComponent.context().getPackageName());
            // Reached only when the remote call returns normally; a RemoteException skips it and
            // is logged with strings[1] instead.
            ServiceUploader.onCallCompleted(this.uploader);
        } catch (RemoteException e) {
            this.uploader.appComponent.getLogger().getErrorLogger().logWith(strings[1], e);
        }
    }
}
