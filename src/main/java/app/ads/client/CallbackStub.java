package app.ads.client;

import android.os.Parcel;

import java.lang.reflect.Array;

import app.wrapper.IObjectWrapper;
import cast.ui.ParcelUtils;
import cast.ui.TransactionBase;
import app.strings.StringDecoder;

public abstract class CallbackStub extends TransactionBase implements StatusCallback {

    // Interface descriptor, kept encoded
    private static String[] DESCRIPTOR = new String[]{StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af7457ee4528ec1b349f147232e47b872200c434087de5abdf92ae5f0f664d31ef597")};

    public CallbackStub() {
        super(Array.get(DESCRIPTOR, 0).toString());
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel source, Parcel parcel2, int i2) {
        switch (i) {
            case 1:
                IObjectWrapper wrapper = getCallbackWrapper();
                parcel2.writeNoException();
                ParcelUtils.writeStrongInterface(parcel2, wrapper);
                return true;
            case 2:
                onWrapperEvent(IObjectWrapper.Stub.asInterface(source.readStrongBinder()));
                break;
            case 3:
                // Java evaluates arguments left to right, so the binder is read before the string.
                // This matches the sender's write order.
                onWrapperText(IObjectWrapper.Stub.asInterface(source.readStrongBinder()), source.readString());
                break;
            case 4:
                onWrapperCode(IObjectWrapper.Stub.asInterface(source.readStrongBinder()), source.readInt());
                break;
            case 5:
                onWrapperUpdate(IObjectWrapper.Stub.asInterface(source.readStrongBinder()));
                break;
            case 6:
                onWrapperStatus(IObjectWrapper.Stub.asInterface(source.readStrongBinder()), source.readInt());
                break;
            case 7:
                onWrapperLabel(IObjectWrapper.Stub.asInterface(source.readStrongBinder()), source.readString());
                break;
            case 8:
                onWrapperFlag(IObjectWrapper.Stub.asInterface(source.readStrongBinder()), ParcelUtils.readBoolean(source));
                break;
            case 9:
                onWrapperResult(IObjectWrapper.Stub.asInterface(source.readStrongBinder()), source.readInt());
                break;
            case 10:
                onWrapperReason(IObjectWrapper.Stub.asInterface(source.readStrongBinder()), source.readInt());
                break;
            case 11:
                // The version result is discarded and the constant is written instead.
                getCallbackVersion();
                parcel2.writeNoException();
                parcel2.writeInt(12451009);
                return true;
            // Unknown codes return false and leave the reply untouched.
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
