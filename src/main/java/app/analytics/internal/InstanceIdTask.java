/*
 * Fetches an app instance id from a remote service and reports the outcome to a client callback.
 * When the consent flag is enabled and primary consent is not allowed, it logs this, passes null
 * to the event processor's setCurrentScreenName and stores null in preferences. Otherwise it asks
 * the service for the id using the stored config, records any non-null result the same way and
 * triggers an upload. Whatever happens, the finally block sends the id, or null, to the client.
 */
package app.analytics.internal;

import android.os.RemoteException;

import ads.internal.Alpha;
import ads.internal.BundleTransactable;

import app.service.connection.Preconditions;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class InstanceIdTask implements Runnable {
    private static String[] strings;
    public final ServiceUploader app;
    public final AppEventRecord config;
    public final BundleTransactable clientId;

    static {
        String[] encoded = {"ScKit-c0c895d975468b2bb432b46770654d28a5f0f7e5d634ee58dfe2bb1c12dc8e6a",
                "ScKit-4521886d2fbdd4e1fb04a09f01436d1f180bb490d9b1a4b280410ec0e41dddf949ae7ddcc504bde812bc42b2d6a26dc16dc839024e7e0b931fff81cf7a47519b"};
        // Each slot is filled from the encoded entry at the same index: slot 0 is the warning text
        // and slot 1 the consent message.
        String[] decoded = new String[2];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        strings = decoded;
    }

    public InstanceIdTask(ServiceUploader app, AppEventRecord config, BundleTransactable clientId) {
        this.app = app;
        this.config = config;
        this.clientId = clientId;
    }

    @Override
    public final void run() {
        ServiceUploader app = this.app;
        MeasurementManager serviceLocator = app.appComponent;
        // This one message serves both the missing-service warning and the RemoteException
        // warning.
        String string2 = Array.get(strings, 0).toString();
        // Stays null unless the remote call returns a value, so on consent denial, a missing
        // service or a failure the client receives null.
        String string3 = null;
        try {
            Alpha.init();
            String string4 = Array.get(strings, 1).toString();
            // Consent is consulted only when the flag is enabled; with the flag off, the code
            // always goes on to query the service.
            if (app.appComponent.getSettings().isEnabled(null, FlagRegistry.consentCheck) && !app.appComponent.getPreferences().getConsentSettings().isPrimaryAllowed()) {
                app.appComponent.getLogger().getInfoLogger().logMessage(string4);
                app.appComponent.getEventProcessor().setCurrentScreenName(null);
                app.appComponent.getPreferences().store.setValue(null);
            } else {
                PendingRequest pendingRequest = ServiceUploader.getService(app);
                if (pendingRequest == null) {
                    app.appComponent.getLogger().getWarnLogger().logMessage(string2);
                } else {
                    Preconditions.checkNotNull(this.config);
                    string3 = pendingRequest.getAppInstanceId(this.config);
                    if (string3 != null) {
                        app.appComponent.getEventProcessor().setCurrentScreenName(string3);
                        app.appComponent.getPreferences().store.setValue(string3);
                    }
                    // The upload is triggered whenever a service was obtained, even when the
                    // returned id was null.
                    ServiceUploader.triggerUpload(app);
                }
            }
        }
        catch (RemoteException remoteException) {
            app.appComponent.getLogger().getWarnLogger().logWithArg(string2, remoteException);
        }
        finally {
            // Runs on every exit path, including unchecked exceptions, so the client always gets
            // exactly one reply per run.
            serviceLocator.getUtils().sendString(this.clientId, string3);
        }
    }
}
