/*
 * Binds to a remote measurement service through ApiClient. The constructor passes fixed connection
 * settings to the base class. The overrides supply the decoded descriptor, the start action and a
 * minimum APK version, and createServiceInterface turns the returned binder into a PendingRequest.
 * checkAvailabilityAndConnect starts the connection and then either requests the service or
 * reports the failure.
 */
package app.analytics.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import app.service.connection.ApiClient;

import app.strings.StringDecoder;

public final class ServiceClient extends ApiClient
{

    public ServiceClient(Context context, Looper looper, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.OnConnectionFailedListener onConnectionFailedListener)
    {
        super(context, looper, 93, connectionCallbacks, onConnectionFailedListener, null);
    }

    @Override
    public final IInterface createServiceInterface(IBinder ibinder)
    {
        PendingRequest service;
        // A null binder yields a null service rather than an exception.
        if (ibinder == null)
        {
            service = null;
        } else
        {
            // A binder in the same process hands back its PendingRequest directly; otherwise calls
            // go through MeasurementServiceProxy.
            IInterface local = ibinder.queryLocalInterface(strings[0].toString());
            service = local instanceof PendingRequest ? (PendingRequest) local : new MeasurementServiceProxy(ibinder);
        }
        return service;
    }

    @Override
    public final int getMinApkVersion()
    {
        return 12451000;
    }

    @Override
    public final String getServiceDescriptor()
    {
        // This must equal the descriptor passed to queryLocalInterface above, which is why both
        // read strings[0].
        return strings[0].toString();
    }

    @Override
    public final String getStartServiceAction()
    {
        return strings[1].toString();
    }

    private static String[] strings;

    /**
     * Decodes both entries in place at class load, before any override can read them.
     */
    static 
    {
        strings = (new String[] {
            "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a13947f59eebcb37fc2d12f39fba428794dce5ddb87675f6262b2703b2b202fd9", "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a00212215260d7851290b4b5131c23f0f"
        });
        for (int i = 0; i < strings.length; i++)
        {
            strings[i] = StringDecoder.decode(strings[i]);
        }

    }

    /** The platform services' package, which holds the measurement service. */
    @Override
    public final String getStartServicePackage() {
        return StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe917909dec130a34e50279d558bdba0a");
    }

    /**
     * Connects to the measurement service: once the platform's broker answers, the service is
     * asked for; a failure goes to the failure listener.
     */
    public final void checkAvailabilityAndConnect() {
        connect(status -> {
            if (status.isSuccess()) {
                getRemoteService(null, getScopesForConnectionlessNonSignIn());
            } else if (failedListener != null) {
                failedListener.onConnectionFailed(status);
            }
        });
    }
}
