/*
 * Client-side binder proxy that sends one ServiceRequest, together with a callback binder, to a
 * remote service in a single blocking transaction. sendRequest writes the interface token (a
 * string decoded once at class load), the callback binder, a presence flag and the request, in the
 * order the receiving side must read them back.
 */
package app.service.connection;

import android.os.IBinder;
import android.os.Parcel;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class CallbackProxy implements ServiceInterface {

    static {
        String mod = StringDecoder.decode(new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092f1ff1541bcb736ed0f04e592e53184a85843b212e6ceaa9de2b62c7ee01646d7b70f2953cf044c0bd84e137f8ca0d67c3"}[0]);
        lookupStrings = new String[]{mod};
    }

    /**
     * This declaration has no initializer, so the array assigned by the static block above is
     * kept.
     */
    private static String[] lookupStrings;

    public final IBinder remote;

    public CallbackProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void sendRequest(CallbackInterface callbackInterface, ServiceRequest serviceRequest) {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken(Array.get(lookupStrings, 0).toString());
                obtain.writeStrongBinder(callbackInterface != null ? callbackInterface.asBinder() : null);
                if (serviceRequest != null) {
                    // Flag 1 tells the reader that a request follows; flag 0 means the request was
                    // null and nothing more is written.
                    obtain.writeInt(1);
                    ServiceRequestCreator.writeServiceRequest(serviceRequest, obtain, 0);
                } else {
                    obtain.writeInt(0);
                }
                // Flags 0 make this a two-way call that waits for the remote reply; readException
                // then rethrows any exception the remote side recorded.
                this.remote.transact(46, obtain, obtain2, 0);
                obtain2.readException();
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
