/*
 * Serves the provider interface on the receiving side of Binder: handleTransaction maps codes 1 to
 * 4 onto the abstract BinderDispatcher methods and writes each result after a no-exception header.
 * CastClient.LocalStub supplies the implementations, so a remote caller reaches the outer client's
 * createSession and isAvailable through this class.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import java.lang.reflect.Array;

import app.wrapper.IObjectWrapper;
import ipc.binder.ParcelUtils;
import ipc.binder.BinderStub;
import app.strings.StringDecoder;

public abstract class RemoteStubBase extends BinderStub implements BinderDispatcher {

    // Interface descriptor, kept encoded
    private static String[] DESCRIPTOR = new String[]{StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745544e4795eb49777e41677cea01d1f9ab3a6909eb95cf0480c4207cd36f35b779")};

    public RemoteStubBase() {
        super(Array.get(DESCRIPTOR, 0).toString());
    }

    @Override
    public final boolean handleTransaction(int i, Parcel source, Parcel parcel2, int i2) throws RemoteException {
        IObjectWrapper wrapper;
        switch (i) {
            case 1:
                // Code 1 reads the session option string from the request before it builds the
                // wrapper.
                wrapper = createSessionWrapper(source.readString());
                parcel2.writeNoException();
                ParcelUtils.writeStrongInterface(parcel2, wrapper);
                break;
            case 2:
                boolean z = isProviderAvailable();
                parcel2.writeNoException();
                ParcelUtils.writeBoolean(parcel2, z);
                break;
            case 3:
                String appId = getProviderAppId();
                parcel2.writeNoException();
                parcel2.writeString(appId);
                break;
            case 4:
                getProviderVersion();
                parcel2.writeNoException();
                // The reply always carries the constant rather than what getProviderVersion
                // returns; LocalStub returns the same value anyway.
                parcel2.writeInt(12451009);
                break;
            default:
                return false;
        }
        return true;
    }
}
