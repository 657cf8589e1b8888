/*
 * Binder-side dispatcher for progress callbacks. It unpacks incoming transactions and calls the
 * FrameCallback methods that subclasses such as ProgressCallback supply.
 */
package cast.media.notification;

import android.os.Parcel;
import android.os.RemoteException;

import ipc.binder.BinderStub;

import app.strings.StringDecoder;

public abstract class RemoteCallbackStub
extends BinderStub
implements FrameCallback {
    private static final String DESCRIPTOR = StringDecoder.get("ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745fc580035ef0246a454d18345a38b84d251626ed4a6bf4d252e3eecc432ddc7a814baea5d6b0a69fb22995db30ff2b1705216845cb59aee7f403e6983f52e8ace");

    public RemoteCallbackStub() {
        super(DESCRIPTOR);
    }

    @Override
    public final boolean handleTransaction(int n, Parcel parcel, Parcel parcel2, int n2) throws RemoteException {
        // Code 1 reads two longs in write order and forwards them to onProgress. Code 2 falls
        // through to the version reply. Any other code returns false, so the transaction is
        // reported as unhandled.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                this.onProgress(parcel.readLong(), parcel.readLong());
                parcel2.writeNoException();
                return true;
            }
            case 2:
        }
        // The reply carries the literal constant, which is the same value
        // ProgressCallback.getVersion returns.
        this.getVersion();
        parcel2.writeNoException();
        parcel2.writeInt(12451009);
        return true;
    }
}
