/*
 * Fetches events for packageName and tag from a remote service and hands the list to a waiting
 * thread through result, which is also the monitor both sides lock. It stores the service's list
 * on success and an empty list when the service is missing or a RemoteException occurs.
 */
package app.analytics.internal;

import android.os.RemoteException;
import android.text.TextUtils;

import java.lang.reflect.Array;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.service.connection.Preconditions;
import app.strings.StringDecoder;

public final class EventQueryTask implements Runnable {
    private static String[] stringTable;

    public final AppEventRecord clientInfo;
    public final AtomicReference result;
    public final boolean includeInternal;
    public final ServiceUploader owner;
    public final String packageName;
    public final String tag;

    static {
        String[] encoded = {"ScKit-def21c43325e7be399f794991597f87f49983c7c5433ef13816ca624c44ae7bbe704e270812fb9165b862ec31675473dc7042106c020a03b1775345c03a9a4347cf41b734b71cc317c3a369c286f74df",
                "ScKit-def21c43325e7be399f794991597f87f49983c7c5433ef13816ca624c44ae7bba64bbde3974b76a1f5a560cc98d875c86fd83a2828af31dcb13a32507afca60d"};
        stringTable = new String[]{StringDecoder.decode(encoded[0]),
                StringDecoder.decode(encoded[1])};
    }

    public EventQueryTask(ServiceUploader serviceUploader, AtomicReference atomicReference, String ignoredId, String packageName, String tag, AppEventRecord requestInfo, boolean includeInternal) {
        this.owner = serviceUploader;
        this.result = atomicReference;
        this.packageName = packageName;
        this.tag = tag;
        this.clientInfo = requestInfo;
        this.includeInternal = includeInternal;
    }

    @Override
    public final void run() {
        // Holding result's lock for the whole call means a waiter wakes only after a value is set.
        // The notify in finally also runs on the early return when no service is available.
        synchronized (this.result) {
            try {
                // lets the RemoteException handler below compile whatever the service methods declare
                if (false) {
                    throw (RemoteException) null;
                }
                PendingRequest service = ServiceUploader.getService(this.owner);
                // With no service, the task logs the first table message with packageName and tag,
                // then stores an empty list so the waiter still gets a value.
                if (service == null) {
                    this.owner.appComponent.getDiagnostics().getLogger()
                            .logWithArgs(Array.get(stringTable, 0).toString(), null, this.packageName, this.tag);
                    this.result.set(Collections.emptyList());
                    return;
                }
                List<ParcelableValue> list;
                if (TextUtils.isEmpty(null)) {
                    // clientInfo must be non-null because it is sent along with the filtered
                    // query. includeInternal is passed through unchanged.
                    Preconditions.checkNotNull(this.clientInfo);
                    list = service.queryEventsFiltered(this.packageName, this.tag, this.includeInternal, this.clientInfo);
                } else {
                    list = service.queryEvents(null, this.packageName, this.tag, this.includeInternal);
                }
                this.result.set(list);
                // Reached only after a successful query, so a failed query never marks the service
                // as used.
                ServiceUploader.markServiceUsed(this.owner);
            } catch (RemoteException e) {
                this.owner.appComponent.getDiagnostics().getLogger()
                        .logWithArgs(Array.get(stringTable, 1).toString(), null, this.packageName, e);
                this.result.set(Collections.emptyList());
            } finally {
                this.result.notify();
            }
        }
    }
}
