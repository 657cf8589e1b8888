/*
 * Connects a client to the advertising-id service over Binder. I() returns the in-process object
 * when queryLocalInterface yields an f_2, and otherwise wraps the binder in Proxy. Proxy sends
 * each call as a transaction: the interface token first, then any arguments. After the reply comes
 * back, readException rethrows any remote failure before the result is read.
 */
package cast.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Turns the advertising-id service's binder into an {@link f_2}: the local object when the
 * service lives in this process, else a proxy that sends each call as a binder transaction.
 */
public final class e_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    private e_2() {
    }

    public static f_2 I(IBinder binder) {
        if (binder == null) {
            // A null binder gives a null service instead of a proxy, so callers must check the
            // result.
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof f_2) {
            return (f_2) local;
        }
        return new Proxy(binder);
    }

    static final class Proxy implements f_2 {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public String l() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // Transaction code 1 selects l(). Flag 0 makes this a blocking two-way call that
                // fills reply before transact returns.
                remote.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                // Both parcels go back to the pool in finally, even when transact or readException
                // throws.
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public boolean U(boolean flag) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // Booleans travel as ints, 1 for true and 0 for false. On the way back, any
                // nonzero reply reads as true.
                data.writeInt(flag ? 1 : 0);
                remote.transact(2, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
