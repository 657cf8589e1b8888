/*
 * Receives status callbacks over Binder and turns each incoming transaction code into a call on
 * the abstract StatusCallback methods that a subclass implements. handleTransaction reads the
 * arguments from the source parcel in the order the sender wrote them, calls the matching method,
 * and writes a no-exception header into the reply. Codes 1 and 11 write a value back and return
 * early, while the session event codes fall through to one shared reply write after the switch.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import java.lang.reflect.Array;

import app.wrapper.IObjectWrapper;
import ipc.binder.ParcelUtils;
import ipc.binder.BinderStub;
import app.strings.StringDecoder;

public abstract class CallbackStub extends BinderStub implements StatusCallback {

    // Interface descriptor, kept encoded
    private static String[] DESCRIPTOR = new String[]{StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af7457ee4528ec1b349f147232e47b872200c434087de5abdf92ae5f0f664d31ef597")};

    public CallbackStub() {
        super(Array.get(DESCRIPTOR, 0).toString());
    }

    @Override
    public final boolean handleTransaction(int i, Parcel source, Parcel parcel2, int i2) throws RemoteException {
        // An unknown code returns false without writing any reply, so code 12, for example,
        // reaches default and the transaction counts as not handled.
        switch (i) {
            case 1:
                IObjectWrapper wrapper = getWrappedListener();
                parcel2.writeNoException();
                ParcelUtils.writeStrongInterface(parcel2, wrapper);
                return true;
            case 2:
                // Each event first reads a strong binder and wraps it with
                // IObjectWrapper.Stub.asInterface; any second argument must be read after it,
                // because parcel reads are positional.
                onSessionStarting(IObjectWrapper.Stub.asInterface(source.readStrongBinder()));
                break;
            case 3:
                onSessionStarted(IObjectWrapper.Stub.asInterface(source.readStrongBinder()), source.readString());
                break;
            case 4:
                onSessionStartFailed(IObjectWrapper.Stub.asInterface(source.readStrongBinder()), source.readInt());
                break;
            case 5:
                onSessionEnding(IObjectWrapper.Stub.asInterface(source.readStrongBinder()));
                break;
            case 6:
                onSessionEnded(IObjectWrapper.Stub.asInterface(source.readStrongBinder()), source.readInt());
                break;
            case 7:
                onSessionResuming(IObjectWrapper.Stub.asInterface(source.readStrongBinder()), source.readString());
                break;
            case 8:
                onSessionResumed(IObjectWrapper.Stub.asInterface(source.readStrongBinder()), ParcelUtils.readBoolean(source));
                break;
            case 9:
                onSessionResumeFailed(IObjectWrapper.Stub.asInterface(source.readStrongBinder()), source.readInt());
                break;
            case 10:
                onSessionSuspended(IObjectWrapper.Stub.asInterface(source.readStrongBinder()), source.readInt());
                break;
            case 11:
                // The result of getInterfaceVersion is discarded, and the constant 12451009 is
                // written, so the reply does not depend on the subclass.
                getInterfaceVersion();
                parcel2.writeNoException();
                parcel2.writeInt(12451009);
                return true;
            default:
                return false;
        }
        // This is the shared reply for codes 2 through 10, which return nothing but still need the
        // no-exception header.
        parcel2.writeNoException();
        return true;
    }
}
