/*
 * Fetches an app instance id from a bound service and publishes it through a shared
 * AtomicReference that serves as both result slot and lock. The run body holds the reference's
 * monitor throughout and always calls notify in finally. A thread that queued this task while
 * holding the same monitor and then waits on it, as TaskExecutor.awaitResult does, therefore wakes
 * whether the id was fetched, cleared for lack of consent, or not obtained.
 */
package app.analytics.internal;

import app.service.connection.Preconditions;
import android.os.RemoteException;

import java.lang.reflect.Array;
import java.util.concurrent.atomic.AtomicReference;

import ads.internal.FeatureFlags5;
import app.strings.StringDecoder;

public final class AppInstanceIdTask implements Runnable {
    public final AppEventRecord request;

    public final ServiceUploader measurement;

    public final AtomicReference instanceIdRef;

    public AppInstanceIdTask(ServiceUploader measurement, AtomicReference instanceIdRef, AppEventRecord request) {
        this.measurement = measurement;
        this.instanceIdRef = instanceIdRef;
        this.request = request;
    }

    @Override
    public final void run() {
        // Holding this monitor is required for the notify in finally; without it notify throws
        // IllegalMonitorStateException.
        synchronized (this.instanceIdRef) {
            PendingRequest service = null;
            try {
                FeatureFlags5.initialize();
                // With the flag on and primary consent not allowed, the cached id is cleared in
                // the event processor and preferences and the reference is set to null. The early
                // return still runs finally, so the waiter wakes and reads null.
                if (this.measurement.appComponent.getFlags().isFlagEnabled((Object) null, FlagRegistry.toggleGG) && !this.measurement.appComponent.getPreferences().getConsentSettings().isPrimaryAllowed()) {
                    this.measurement.appComponent.getLogger().getInfoLogger().logMessage(Array.get(AppInstanceIdTask.stringTable, 0).toString());
                    this.measurement.appComponent.getEventProcessor().setCurrentScreenName((String) null);
                    this.measurement.appComponent.getPreferences().store.setValue((String) null);
                    this.instanceIdRef.set((Object) null);
                    return;
                }
                // When no service is returned, the reference keeps whatever value it held before.
                service = ServiceUploader.getService(this.measurement);
                if (service == null) {
                    this.measurement.appComponent.getLogger().getErrorLogger().logMessage(Array.get(AppInstanceIdTask.stringTable, 1).toString());
                } else {
                    Preconditions.checkNotNull(this.request);
                    this.instanceIdRef.set(service.getAppInstanceId(this.request));
                    // A null id leaves the stored copies untouched, but the upload below is still
                    // triggered.
                    String instanceId = (String) this.instanceIdRef.get();
                    if (instanceId != null) {
                        this.measurement.appComponent.getEventProcessor().setCurrentScreenName(instanceId);
                        this.measurement.appComponent.getPreferences().store.setValue(instanceId);
                    }

                    ServiceUploader.triggerUpload(this.measurement);
                }
            } catch (RemoteException e) {
                this.measurement.appComponent.getLogger().getErrorLogger().logWithArg(Array.get(AppInstanceIdTask.stringTable, 1).toString(), e);
            } finally {
                this.instanceIdRef.notify();
            }

        }
    }

    private static String[] stringTable;

    // Encoded string table, decoded once at class load
    static {
        String[] STRINGS = new String[]{
                "ScKit-4521886d2fbdd4e1fb04a09f01436d1f180bb490d9b1a4b280410ec0e41dddf949ae7ddcc504bde812bc42b2d6a26dc16dc839024e7e0b931fff81cf7a47519b",
                "ScKit-c0c895d975468b2bb432b46770654d28a5f0f7e5d634ee58dfe2bb1c12dc8e6a",
        };
        String[] decoded = new String[2];
        decoded[1] = StringDecoder.decode(STRINGS[1]);
        decoded[0] = StringDecoder.decode(STRINGS[0]);
        stringTable = decoded;
    }
}
