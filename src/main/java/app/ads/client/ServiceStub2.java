/*
 * Dispatches incoming Binder transactions to the abstract DataOptions callbacks that a subclass
 * implements. Codes 2, 3, 7 and 8 each read one typed Bundle from the request, and code 4 reads a
 * boolean. Those cases share the no-exception reply after the switch, while codes 1, 5 and 6 write
 * a value and return early.
 */
package app.ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.reflect.Array;

import app.wrapper.IObjectWrapper;
import ipc.binder.ParcelUtils;
import ipc.binder.BinderStub;
import app.strings.StringDecoder;

public abstract class ServiceStub2 extends BinderStub implements DataOptions {

    // Interface descriptor, kept encoded
    private static String[] DESCRIPTOR = new String[]{StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745544e4795eb49777e41677cea01d1f9ab7c624f86d7b974a93805fb7d20a4a574")};

    public ServiceStub2() {
        super(Array.get(DESCRIPTOR, 0).toString());
    }

    @Override
    public final boolean handleTransaction(int i, Parcel source, Parcel parcel2, int i2) throws RemoteException {
        switch (i) {
            case 1:
                IObjectWrapper wrapper = getViewCallback();
                parcel2.writeNoException();
                ParcelUtils.writeStrongInterface(parcel2, wrapper);
                return true;
            case 2:
                // Bundle.CREATOR is passed so ParcelUtils can rebuild the Bundle from the request.
                onSaveState(ParcelUtils.readTypedObject(source, Bundle.CREATOR));
                break;
            case 3:
                onResumeCallback(ParcelUtils.readTypedObject(source, Bundle.CREATOR));
                break;
            case 4:
                onVisibilityChanged(ParcelUtils.readBoolean(source));
                break;
            case 5:
                long value = getTimeout();
                parcel2.writeNoException();
                parcel2.writeLong(value);
                return true;
            case 6:
                // The reply carries the constant 12451009 whatever getVersionCode returns.
                getVersionCode();
                parcel2.writeNoException();
                parcel2.writeInt(12451009);
                return true;
            case 7:
                onPreCreateCallback(ParcelUtils.readTypedObject(source,Bundle.CREATOR));
                break;
            case 8:
                onPostCreateCallback(ParcelUtils.readTypedObject(source,Bundle.CREATOR));
                break;
            default:
                // Unrecognized codes leave the reply empty and report false to the caller.
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
