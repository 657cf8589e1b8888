/*
 * Server side of IByteToken over binder, with asInterface choosing between a same-process object
 * and a Proxy. handleTransaction answers call 1 with a no-exception marker followed by the
 * wrapper's binder, and call 2 with the marker followed by an int. Proxy sends the same call ids
 * and reads the replies in matching order. Subclasses supply getWrappedBytes and getHash.
 */
package app.service.connection;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.IObjectWrapper;
import ipc.binder.BinderProxy;
import ipc.binder.BinderStub;

/**
 * Binder stub for {@link IByteToken}: call 1 returns the wrapped bytes, call 2 the hash.
 */
public abstract class CallbackStubBase extends BinderStub implements IByteToken {
    public static final String DESCRIPTOR = IByteToken.class.getName();

    public CallbackStubBase() {
        super(DESCRIPTOR);
    }

    public static IByteToken asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // An object living in this process is returned as it is, without going through parcels.
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof IByteToken) {
            return (IByteToken) local;
        }
        return new Proxy(binder);
    }

    @Override
    public boolean handleTransaction(int id, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (id == 1) {
            IObjectWrapper wrapper = getWrappedBytes();
            reply.writeNoException();
            // A null wrapper is sent as a null binder.
            reply.writeStrongBinder(wrapper == null ? null : wrapper.asBinder());
            return true;
        }
        if (id == 2) {
            int hash = getHash();
            reply.writeNoException();
            reply.writeInt(hash);
            return true;
        }
        // Any other id is reported as not handled.
        return false;
    }

    static final class Proxy extends BinderProxy implements IByteToken {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }

        @Override
        public IObjectWrapper getWrappedBytes() throws RemoteException {
            Parcel reply = transactForReply(1, newRequestParcel());
            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
            reply.recycle();
            return wrapper;
        }

        @Override
        public int getHash() throws RemoteException {
            Parcel reply = transactForReply(2, newRequestParcel());
            // The int is read before the reply is recycled.
            int hash = reply.readInt();
            reply.recycle();
            return hash;
        }
    }
}
