/*
 * Receiving end of the callback binder. handleTransaction maps transaction codes 1, 2 and 3 to the
 * three abstract callback methods that subclasses implement, reading each argument in the same
 * order the sender wrote it.
 */
package app.service.connection;

import android.os.Bundle;
import android.os.Parcel;

import java.lang.reflect.Array;

import app.strings.StringDecoder;
import ipc.binder.BinderStub;
import ipc.binder.ParcelUtils;

public abstract class CallbackStub extends BinderStub implements CallbackInterface {

    static {
        String mod = StringDecoder.decode(new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092f1ff1541bcb736ed0f04e592e53184a85a96b374f5e71fc19c040877840636c3b07ed4f1086ab916e7b13ce45495da5a6"}[0]);
        lookupStrings = new String[]{mod};
    }

    private static String[] lookupStrings;

    public CallbackStub() {
        // Passes the decoded interface descriptor to BinderStub.
        super(Array.get(lookupStrings, 0).toString());
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            onPostInit(data.readInt(), data.readStrongBinder(), ParcelUtils.readTypedObject(data, Bundle.CREATOR));
        } else if (code == 2) {
            onCallbackError(data.readInt(), ParcelUtils.readTypedObject(data, Bundle.CREATOR));
        } else if (code != 3) {
            // Unknown codes return false and write no reply; codes 1 to 3 all reach
            // writeNoException.
            return false;
        } else {
            onPostInitialized(data.readInt(), data.readStrongBinder(), ParcelUtils.readTypedObject(data, ResponseParcel.CREATOR));
        }
        reply.writeNoException();
        return true;
    }
}
