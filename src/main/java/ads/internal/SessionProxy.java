/*
 * Client-side proxy for a remote binder interface whose descriptor comes from the string table.
 * send writes a Bundle as a typed object into a request parcel and passes it to transactOneWay
 * under code 1.
 */
package ads.internal;

import ipc.binder.ParcelUtils;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class SessionProxy extends RemoteServiceProxy implements BundleTransactable {
    private static String[] proxyStrings = {
            StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a663db8fbfa2a424bef56f23b4351ee25539759046d04f2e7a5e3d4b9242f756e")
    };

    public SessionProxy(IBinder remote) {
        super(remote, Array.get(proxyStrings, 0).toString());
    }

    @Override
    public final void send(Bundle bundle) {
        Parcel parcel = newRequestParcel();
        ParcelUtils.writeTypedObject(parcel, bundle);
        // Code 1 must match the code the remote side dispatches for this call.
        transactOneWay(1, parcel);
    }
}
