/*
 * Turns the two CastService2 calls into one-way binder transactions over the wrapped IBinder,
 * using the same newRequest and transactOneway steps as the other proxy. Both calls write a
 * callback interface and then a string array, and differ only by transaction code: 5 for
 * sendRequest and 6 for sendSecondaryRequest.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;

import ipc.binder.ParcelUtils;
import cast.ui.RemoteProxy;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class CastStoreProxy extends RemoteProxy implements CastService2{

    // Client-side proxy that writes CastService2 calls into binder transactions.

    private static String[] descriptors = new String[1];
    static {
        descriptors[0] = StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f4a93a8fa9c5d25985145c0a8764706f6bd31d62f1fdfbd91767b637b1266d7b9d5b2a65a40515eb4ab9c403335ca1b69");
    }

    public CastStoreProxy(IBinder ibinder) {
        super(ibinder, Array.get(descriptors, 0).toString());
    }

    @Override
    public final void sendSecondaryRequest(TimeUtils callback, String as[]) {
        Parcel request = newRequest();
        // The callback goes in as a binder so the remote side can answer through it, since the
        // transaction returns nothing.
        ParcelUtils.writeStrongInterface(request, callback);
        request.writeStringArray(as);
        transactOneway(6, request);
    }

    @Override
    public final void sendRequest(TimeUtils callback, String as[]) {
        Parcel request = newRequest();
        ParcelUtils.writeStrongInterface(request, callback);
        request.writeStringArray(as);
        transactOneway(5, request);
    }
}
