/*
 * Wraps a Binder and an interface descriptor to build request parcels and send transactions,
 * turning remote failures into unchecked throws. Callers get a parcel from newRequestParcel, fill
 * it, and then call one of the two transact methods, each of which recycles the data parcel.
 */
package ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {
    private static String[] encodedNames;
    public final IBinder binder;
    public final String descriptor;

    public RemoteServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        // The token lets the receiving side check that the parcel is meant for this descriptor.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final void transactOneWay(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(code, data, reply, 0);
                // Rethrows any exception the remote side wrote into the reply.
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (RemoteException e) {
            throw rethrow(e);
        }
    }

    public final Parcel transactWithReply(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(code, data, reply, 0);
                reply.readException();
                // The caller owns the returned reply and must recycle it; it is recycled here only
                // when reading fails.
                return reply;
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
        } catch (RemoteException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a RemoteException escape without a throws clause, and the
        // declared return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
