/*
 * Client-side proxy for IRemoteClient that sends each call as a Binder transaction on the wrapped
 * remote binder. Callback registration writes the StatusCallback as a strong interface, so the
 * remote side can call back into a local implementation such as a CallbackStub. The wrapper
 * getters read a single binder from the reply and then recycle the parcel.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.reflect.Array;

import app.wrapper.IObjectWrapper;
import ipc.binder.ParcelUtils;
import cast.ui.RemoteProxy;
import app.strings.StringDecoder;

public final class ResultProxy extends RemoteProxy implements IRemoteClient {

    // Interface descriptor, kept encoded
    private static String[] DESCRIPTOR = new String[]{StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af7457ee4528ec1b349f147232e47b872200cf3f23188746485e5691a7fbd83650225")};

    public ResultProxy(IBinder iBinder) {
        super(iBinder, Array.get(DESCRIPTOR, 0).toString());
    }

    @Override
    public final void registerCallback(StatusCallback cb) throws RemoteException {
        // registerCallback and unregisterCallback differ only in their codes, 2 and 3, so the
        // remote side tells them apart by the transaction code alone.
        Parcel request = newRequest();
        ParcelUtils.writeStrongInterface(request, cb);
        transact(2, request);
    }

    @Override
    public final void applyFlags(boolean z, boolean z2) throws RemoteException {
        Parcel request = newRequest();
        // The first flag is always sent as true
        ParcelUtils.writeBoolean(request, true);
        ParcelUtils.writeBoolean(request, z2);
        transact(6, request);
    }

    @Override
    public final void unregisterCallback(StatusCallback cb) throws RemoteException {
        Parcel request = newRequest();
        ParcelUtils.writeStrongInterface(request, cb);
        transact(3, request);
    }

    @Override
    public final IObjectWrapper getClientWrapper() {
        Parcel request = newRequest();
        Parcel parcel = transactForResult(1, request);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }

    @Override
    public final IObjectWrapper getActiveClientWrapper() {
        Parcel request = newRequest();
        // Code 7 returns the active client wrapper, which is separate from code 1 used by
        // getClientWrapper.
        Parcel parcel = transactForResult(7, request);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }
}
