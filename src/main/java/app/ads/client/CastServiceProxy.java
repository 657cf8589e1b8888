/*
 * Client-side proxy for ICastService that turns each method into a Binder transaction with a fixed
 * code on the remote binder. Query methods send an empty request, read a single boolean or binder
 * from the reply and recycle the reply parcel. The session and priority methods write one int
 * argument and read no reply value. The transaction codes must match the ones the remote side
 * dispatches on.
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

public final class CastServiceProxy extends RemoteProxy implements ICastService {

    // Interface descriptor, kept encoded
    private static String[] DESCRIPTOR = new String[]{StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745f6c60ae9d70d9c61ea2aa41285fa4ed3")};

    public CastServiceProxy(IBinder iBinder) {
        super(iBinder, Array.get(DESCRIPTOR, 0).toString());
    }

    @Override
    public final boolean isReady() {
        Parcel request = newRequest();
        // Code 9 asks whether the service is ready; the reply is recycled only after the boolean
        // is read, because reading a recycled parcel is invalid.
        Parcel parcel = transactForResult(9, request);
        boolean b = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return b;
    }

    @Override
    public final IObjectWrapper getRemoteObject() {
        Parcel request = newRequest();
        Parcel parcel = transactForResult(1, request);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }

    @Override
    public final void setPriority(int i) throws RemoteException {
        Parcel request = newRequest();
        request.writeInt(i);
        // setPriority, startSession and stopSession use codes 15, 13 and 12. The int is the only
        // argument, so its position in the request must match what the receiver reads.
        transact(15, request);
    }

    @Override
    public final boolean isConnected() {
        Parcel request = newRequest();
        Parcel parcel = transactForResult(5, request);
        boolean b = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return b;
    }

    @Override
    public final boolean isConnecting() {
        Parcel request = newRequest();
        Parcel parcel = transactForResult(6, request);
        boolean b = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return b;
    }

    @Override
    public final void startSession(int i) throws RemoteException {
        Parcel request = newRequest();
        request.writeInt(i);
        transact(13, request);
    }

    @Override
    public final void stopSession(int i) throws RemoteException {
        Parcel request = newRequest();
        request.writeInt(i);
        transact(12, request);
    }

}
