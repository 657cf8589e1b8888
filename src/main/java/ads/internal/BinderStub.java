/*
 * Binder base that registers itself under the interface descriptor it is given and serves as its
 * own IInterface. onTransact checks the caller's interface token on codes up to 16777215, lets
 * Binder try higher codes first, and passes anything not consumed to dispatchTransaction.
 */
package ads.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    private static String[] binderStrings;

    public BinderStub(String interfaceName) {
        attachInterface(this, interfaceName);
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are offered to Binder first.
        if (code <= 16777215) {
            // Rejects a call whose parcel does not start with the descriptor registered in the
            // constructor, before any arguments are read.
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        return dispatchTransaction(code, data, reply, flags);
    }
}
