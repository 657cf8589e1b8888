/*
 * Queries the remote service for event records by package and event name and returns them to a
 * callback as a list of Bundles. run converts the service's records with
 * BundleFetcher.toBundleList and triggers an upload afterwards. When no service is available, or
 * the call throws a RemoteException, it logs and leaves the list empty. The list is sent from
 * finally, so the callback hears back on these failure paths too.
 */
package app.analytics.internal;

import android.os.Bundle;
import android.os.RemoteException;

import ads.internal.BundleTransactable;

import java.util.ArrayList;

import app.service.connection.Preconditions;
import app.strings.StringDecoder;

public final class BundleListFetchTask implements Runnable {

    public final BundleTransactable callback;

    public final ServiceUploader service;

    public final AppEventRecord event;

    public final String packageName;

    public final String eventName;

    private static String[] stringTable;


    static {
        stringTable = new String[]{StringDecoder.decode("ScKit-f2129b7ebf3f6af3b740ef67080b8a89220fa025dbc0c4a6fd91ec3bf28bacd689fe5e543793d488b3dcdaa5ac829be58d0f64f0e6e8828f78f8bdb5eccc42d6"), StringDecoder.decode("ScKit-f2129b7ebf3f6af3b740ef67080b8a89220fa025dbc0c4a6fd91ec3bf28bacd6a93e408274ac50a86ca684f57a871f60cc734c1b6c6e6c19dee39982caad0b14")};
    }

    public BundleListFetchTask(ServiceUploader uploader, String str, String str2, AppEventRecord appEventRecord, BundleTransactable callback) {
        this.service = uploader;
        this.packageName = str;
        this.eventName = str2;
        this.event = appEventRecord;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Starts empty so that the failure paths send an empty list rather than null.
        ArrayList<Bundle> arrayList = new ArrayList<>();
        try {
            if (false) {
                throw new RemoteException();
            }
            PendingRequest v = ServiceUploader.getService(this.service);
            if (v == null) {
                this.service.appComponent.getLogger().getErrorLogger().log(stringTable[0].toString(), this.packageName, this.eventName);
            } else {
                // A null event fails here with an exception that is not caught, though finally
                // still sends the empty list.
                Preconditions.checkNotNull(this.event);
                arrayList = BundleFetcher.toBundleList(v.queryConditionsByName(this.packageName, this.eventName, this.event));
                ServiceUploader.triggerUpload(this.service);
            }
        } catch (RemoteException e) {
            // The query threw before arrayList was reassigned, so the callback gets the empty
            // starting list.
            this.service.appComponent.getLogger().getErrorLogger().log(stringTable[1].toString(), this.packageName, this.eventName, e);
        } finally {
            // the callback always receives a list, empty on failure
            this.service.appComponent.getUtils().sendBundleList(this.callback, arrayList);
        }
    }
}
