/*
 * Queries filtered event values for a package and origin through the service's delegate. It copies
 * them into a Bundle and always returns a Bundle to the callback. An upload is triggered only
 * after a successful query.
 */
package app.analytics.internal;

import android.os.Bundle;
import android.os.RemoteException;

import ads.internal.BundleTransactable;
import app.service.connection.Preconditions;

import java.util.List;

import app.strings.StringDecoder;

@SuppressWarnings("ALL")
public final class EventFetchTask implements Runnable {
    public final ServiceUploader service;
    public final String packageName;
    public final String origin;
    public final AppEventRecord config;
    /**
     * Passed to queryEventsFiltered together with config.
     */
    public final boolean includeDetails;
    public final BundleTransactable callback;

    public EventFetchTask(ServiceUploader service, String packageName, String origin, AppEventRecord config, boolean includeDetails, BundleTransactable callback) {
        this.service = service;
        this.packageName = packageName;
        this.origin = origin;
        this.config = config;
        this.includeDetails = includeDetails;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Starts empty, so the callback receives an empty Bundle if there is no delegate or a
        // RemoteException occurs.
        Bundle bundle = new Bundle();

        try {
            PendingRequest delegate = ServiceUploader.getService(this.service);

            // With no delegate, the package and origin are logged and the empty Bundle is still
            // sent.
            if (delegate == null) {
                this.service.appComponent.getLogger().getErrorLogger().logWithTwoArgs(eventFetchKeys[0], this.packageName, this.origin);
            } else {
                Preconditions.checkNotNull(this.config);
                List<ParcelableValue> events = delegate.queryEventsFiltered(this.packageName, this.origin, this.includeDetails, this.config);

                Bundle values = new Bundle();

                // A null list still gives an empty Bundle, and the upload is still triggered.
                if (events != null) {
                    for (ParcelableValue ev : events) {
                        String stringValue = ev.stringValue;
                        // Each value type is tried in turn: string, then long, then double. For
                        // example, a null string and a long of 5 gives putLong(name, 5). An event
                        // with all three null is skipped, and a repeated name is overwritten by
                        // the later event.
                        if (stringValue != null) {
                            values.putString(ev.name, stringValue);
                        } else {
                            Long longValue = ev.longValue;
                            if (longValue != null) {
                                values.putLong(ev.name, longValue);
                            } else {
                                Double doubleValue = ev.doubleValue;
                                if (doubleValue != null) {
                                    values.putDouble(ev.name, doubleValue);
                                }
                            }
                        }
                    }
                }

                // The filled bundle is only handed back once it is complete.
                bundle = values;
                ServiceUploader.triggerUpload(this.service);
            }
        } catch (RemoteException e) {
            // A RemoteException from the query or the upload trigger is logged with the package
            // name.
            service.appComponent.getLogger().getErrorLogger().logWithTwoArgs(eventFetchKeys[1], packageName, e);
        } finally {
            // Runs on every path, including unchecked exceptions, which then propagate after the
            // Bundle is sent.
            service.appComponent.getBundleSender().sendBundle(callback, bundle);
        }
    }

    private static String[] eventFetchKeys;

    static {
        String[] encoded = {"ScKit-ac329345a58bb3ed0d6c89f63baf9d7a39c385ef116a8b93a26f4871a080fa4dcaebb81c3a1b9effcb3e0a25d8382a4005763077b4b180e664ab20c743619dcf",
                "ScKit-ac329345a58bb3ed0d6c89f63baf9d7aad82ad74c43c9a20f70346f2dc1dba995a29e2cefa18d1e967641ddf63d4d0a3"};
        String[] decoded = new String[2];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        eventFetchKeys = decoded;
    }

}
