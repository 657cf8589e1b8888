/*
 * Fetches a list of event records from the remote service on a worker thread and hands it to a
 * waiting thread through a shared AtomicReference. run holds that reference's monitor throughout.
 * It stores either the service's answer or an empty list, and calls notify in finally, so each run
 * wakes a thread waiting on the same reference whatever the outcome. After a successful query it
 * asks the uploader to trigger an upload.
 */
package app.analytics.internal;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.service.connection.Preconditions;
import app.strings.StringDecoder;

public final class BlockingListFetcher implements Runnable {

    private static String[] lookupNames;

    public final String origin;

    public final ServiceUploader service;

    /**
     * Shared with the waiting thread: it is both the result slot and the monitor used by
     * synchronized and notify.
     */
    public final AtomicReference result;

    public final AppEventRecord request;

    public final String appId;

    static {
        String[] ss = new String[2];
        ss[0] = "ScKit-def21c43325e7be399f794991597f87f0604ad57876393469ce62fdc147b63e85cde60a624004cf0501b55c1734799d4caebb81c3a1b9effcb3e0a25d8382a4005763077b4b180e664ab20c743619dcf";
        ss[1] = "ScKit-def21c43325e7be399f794991597f87f0604ad57876393469ce62fdc147b63e87c2c4c9fe6c689c4982a497be872f3a05a29e2cefa18d1e967641ddf63d4d0a3";
        lookupNames=ss;
        lookupNames[0]=(StringDecoder.decode(lookupNames[0]));
        lookupNames[1]=(StringDecoder.decode(lookupNames[1]));
    }

    /**
     * Of the string arguments, str2 becomes appId and str3 becomes origin.
     */
    public BlockingListFetcher(ServiceUploader serviceUploader, AtomicReference atomicReference, String str, String str2, String str3, AppEventRecord appEventRecord) {
        service = serviceUploader;
        result = atomicReference;
        appId = str2;
        origin = str3;
        request = appEventRecord;
    }

    @Override
    public final void run() {
        // Holding the result's monitor is required for the notify in finally; without it notify
        // throws IllegalMonitorStateException.
        synchronized (this.result) {
            try {
                if (false) {
                    throw new RemoteException();
                }
                // A null service means no connection is available, which takes the logging branch
                // and yields an empty list.
                PendingRequest remoteService = ServiceUploader.getService(this.service);
                if (remoteService != null) {
                    List<EventParcel> events;
                    // the package filter is always null here, so the first branch is taken
                    if (TextUtils.isEmpty(null)) {
                        // A null request fails here with an exception that is not a
                        // RemoteException. It is therefore not turned into an empty list, though
                        // finally still notifies.
                        Preconditions.checkNotNull(this.request);
                        events = remoteService.queryConditionsByName(this.appId, this.origin, this.request);
                    } else {
                        events = remoteService.queryConditions(null, this.appId, this.origin);
                    }
                    this.result.set(events);
                    ServiceUploader.triggerUpload(this.service);
                } else {
                    this.service.appComponent.getLogger().getErrorLogger().log(lookupNames[0].toString(), null, this.appId, this.origin);
                    this.result.set(Collections.emptyList());
                }
            } catch (RemoteException e) {
                // A RemoteException from the query is logged together with the exception, and the
                // run also ends with an empty list.
                this.service.appComponent.getLogger().getErrorLogger().log(lookupNames[1].toString(), null, this.appId, e);
                this.result.set(Collections.emptyList());
            } finally {
                // wakes the thread waiting on the result
                this.result.notify();
            }
        }
    }

}
