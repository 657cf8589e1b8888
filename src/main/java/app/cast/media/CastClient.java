/*
 * Connects to a remote Google Play services component and turns its binder into an object that can
 * be called. The GmsClient base class runs the connection. It asks this class for the service
 * descriptor and start action, both decoded once at class load into decodedStrings, and calls
 * createServiceInterface when the binder arrives. ServiceRequest later casts getService() to
 * CastService2 and sends its requests through that object.
 */
package app.cast.media;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import app.strings.StringDecoder;

public final class CastClient extends GmsClient<IInterface> {
    private static String[] decodedStrings;

    static {
        String[] encoded = {"ScKit-ba3e8b5cd78f7610604f1094f21b092f4a93a8fa9c5d25985145c0a8764706f6bd31d62f1fdfbd91767b637b1266d7b9d5b2a65a40515eb4ab9c403335ca1b69",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092fa38adccbe5af0bd1d314c02d733eb1d8743f86c71e9e2aef5b205021d77d9b00dfb19cbefb76d722f2cd31e1dc5e26e3aed0d84f63caf3ed1a283001ffe4df9c"};
        decodedStrings = new String[]{StringDecoder.decode(encoded[0]),
                StringDecoder.decode(encoded[1])};
    }

    public CastClient(Context context, Looper looper, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 161, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final IInterface createServiceInterface(IBinder serviceBinder) {
        if (serviceBinder == null) {
            return null;
        }

        // A binder in the same process returns its local implementation for the descriptor.
        // Otherwise the binder is remote and is wrapped in a CastStoreProxy.
        IInterface service = serviceBinder.queryLocalInterface(decodedStrings[0]);
        if (service instanceof CastService2) {
            return (CastService2) service;
        } else {
            return new CastStoreProxy(serviceBinder);
        }
    }

    @Override
    public final String getServiceDescriptor() {
        return decodedStrings[0];
    }

    @Override
    public final String getStartServiceAction() {
        return decodedStrings[1];
    }

    @Override
    public final int getMinApkVersion() {
        // The base class compares this value with the installed Play services APK version before
        // it connects.
        return 12451000;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return c.g.a.c.d.b0.h;
    }

}
