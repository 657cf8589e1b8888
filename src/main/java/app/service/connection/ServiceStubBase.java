/*
 * Turns a raw binder into a RemoteModule. asInterface first asks the binder for a local object
 * registered under DESCRIPTOR, and wraps the binder in Proxy only when there is none. Each Proxy
 * method builds a request parcel, writes its arguments, transacts with a fixed call code and reads
 * the reply. Each reply parcel is recycled once its value has been read.
 */
package app.service.connection;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.common.LoadRequest;
import app.common.PackageVerification;
import app.common.SignatureResult;
import app.wrapper.IObjectWrapper;
import ipc.binder.BinderProxy;

/**
 * Client side of {@link RemoteModule}: a binder from the loaded module is used as is when it lives
 * in this process, else through a proxy (call 5 verify, 6 query, 9 enabled).
 */
public final class ServiceStubBase {
    /**
     * This is the key for queryLocalInterface and the descriptor handed to BinderProxy.
     */
    public static final String DESCRIPTOR = RemoteModule.class.getName();

    public static RemoteModule asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof RemoteModule) {
            return (RemoteModule) local;
        }
        return new Proxy(binder);
    }

    static final class Proxy extends BinderProxy implements RemoteModule {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }

        @Override
        public SignatureResult queryPackage(LoadRequest request) throws RemoteException {
            Parcel data = newRequestParcel();
            // The 1 flags a present argument ahead of its fields. A null request would throw here,
            // because writeToParcel is called on it.
            data.writeInt(1);
            request.writeToParcel(data, 0);
            Parcel reply = transactForReply(6, data);
            // A leading 0 in the reply means no result, so callers can receive null.
            SignatureResult result = reply.readInt() == 0 ? null : SignatureResult.CREATOR.createFromParcel(reply);
            reply.recycle();
            return result;
        }

        @Override
        public boolean isEnabled() throws RemoteException {
            Parcel reply = transactForReply(9, newRequestParcel());
            boolean enabled = reply.readInt() != 0;
            reply.recycle();
            return enabled;
        }

        @Override
        public boolean verifyPackage(PackageVerification verification, IObjectWrapper packageManager) throws RemoteException {
            Parcel data = newRequestParcel();
            data.writeInt(1);
            verification.writeToParcel(data, 0);
            // A null wrapper is sent as a null binder.
            data.writeStrongBinder(packageManager == null ? null : packageManager.asBinder());
            Parcel reply = transactForReply(5, data);
            boolean verified = reply.readInt() != 0;
            reply.recycle();
            return verified;
        }
    }
}
