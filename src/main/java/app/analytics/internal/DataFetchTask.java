/*
 * Asks the uploader's connected service for raw bytes for one request and app id, then hands the
 * result to the listener. When no service is available, an error is logged. A RemoteException is
 * logged as well. In both of those cases the listener receives null. After a successful call, an
 * upload is triggered on the owner.
 */
package app.analytics.internal;

import android.os.RemoteException;

import ads.internal.BundleTransactable;

import app.strings.StringDecoder;

public final class DataFetchTask
implements Runnable {
    private static String[] strings = new String[] { StringDecoder.decode("ScKit-76e054704306077ec349ffdbbe51e13ea6e4ce3119822c9e6f8956a34172783f97390bd189f35ef380926f5a025e8e0ff58e5dd8058eb3b21e2cf4d25eb90caa"), StringDecoder.decode("ScKit-f5af3a26350e665cc3be0a59a23998d3f76db5b5b0993ad7a1f7e2799b678b242837ba436f22f5152155b6a3492e6bad") };
    public final String appId;
    public final BundleTransactable listener;
    public final ServiceUploader owner;
    public final ParcelableEntry request;
    
    public DataFetchTask(final ServiceUploader owner, final ParcelableEntry request, final String appId, final BundleTransactable listener) {
        this.owner = owner;
        this.request = request;
        this.appId = appId;
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        // Stays null unless executeRaw returns normally, so every failure path delivers null.
        byte[] data = null;
        try {
            final PendingRequest service = ServiceUploader.getService(this.owner);
            if (service == null) {
                this.owner.appComponent.getLogger().getErrorLogger().log(DataFetchTask.strings[0].toString());
            }
            else {
                data = service.executeRaw(this.request, this.appId);
                // Reached only when executeRaw did not throw.
                ServiceUploader.triggerUpload(this.owner);
            }
        }
        catch (RemoteException ex) {
            this.owner.appComponent.getLogger().getErrorLogger().logWithValue(DataFetchTask.strings[1].toString(), ex);
        }
        finally {
            // Placed in finally so the listener is answered once on every path, including a
            // RuntimeException, which still propagates after the delivery.
            this.owner.appComponent.getUtils().deliverBytes(this.listener, data);
        }
    }
}
