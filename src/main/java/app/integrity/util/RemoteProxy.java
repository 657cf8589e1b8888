/*
 * Base for client-side binder proxies. Callers obtain a Parcel already stamped with the interface
 * descriptor, fill it, and send it as a one-way call, after which the parcel is recycled.
 */
package app.integrity.util;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class RemoteProxy implements IInterface {
    private static String[] constants;
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final IBinder asBinder() { return this.binder; }

    public final void transactOneWay(int code, Parcel data) {
        try {
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait for the remote side,
                // and no reply parcel is passed.
                this.binder.transact(code, data, null, 1);
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws,
                // so callers must not touch data after this call.
                data.recycle();
            }
        } catch (Throwable t) {
            // Any failure, including a checked RemoteException, is rethrown unchanged without
            // being declared.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any exception, including checked ones such as RemoteException, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
