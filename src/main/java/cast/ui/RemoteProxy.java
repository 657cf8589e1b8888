package cast.ui;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Wraps a binder. Every request parcel starts with the descriptor token, so the receiving side can
 * check the interface.
 */
public class RemoteProxy implements IInterface {
    public RemoteProxy(IBinder remote, String interfaceDescriptor) {
        binder = remote;
        descriptor = interfaceDescriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * Create a new Parcel and write the interface token to it.
     */
    public final Parcel newRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Invoke the IPC call and check for errors.
     */
    public final void transact(int transactId, Parcel data) throws RemoteException {
        // The data parcel is recycled here whether or not the call succeeds, so callers must not
        // touch it afterwards.
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(transactId, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Invoke the IPC call one-way, without waiting for a reply.
     */
    public final void transactOneway(int transactId, Parcel data) {
        try {
            try {
                // A one-way call gets no reply parcel and does not wait.
                binder.transact(transactId, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            // Passes RemoteException through without declaring it.
            throw rethrow(thrown);
        }
    }

    /**
     * Invoke the IPC call and check for errors. Return the reply in a parcel, which the caller must recycle.
     */
    public final Parcel transactForResult(int transactId, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(transactId, data, reply, 0);
                reply.readException();
                return reply;
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception such as RemoteException without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown unchanged. The return type lets
        // callers write "throw rethrow(...)".
        throw (T) thrown;
    }

    public final IBinder binder;
    public final String descriptor;
}
