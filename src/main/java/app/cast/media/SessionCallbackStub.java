/*
 * Decodes incoming binder transactions into calls on the CastStatusListener methods that
 * subclasses implement. dispatchTransaction picks the method by transaction code, 1 through 15. It
 * reads that method's arguments from the parcel in parameter order, so each case must match the
 * order and types the sender wrote. It returns true for a handled code and false for any other,
 * and it writes nothing to the reply parcel.
 */
package app.cast.media;

import android.os.Parcel;

import app.binder.RemoteStub;
import ipc.binder.ParcelUtils;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public abstract class SessionCallbackStub extends RemoteStub implements CastStatusListener {


    // Binder stub that decodes incoming transactions into CastStatusListener calls

    private static String[] descriptors = new String[1];
    static {
        descriptors[0] = StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f4a93a8fa9c5d25985145c0a8764706f638f568d52b9825e9921aeb3d0c5b814078bc20e55eb24438ef8d4d27a0b0b4e4824ccc6a4413bb04a46a107e5f320062");
    }

    // Constructs the stub with its interface descriptor.

    public SessionCallbackStub()
    {
        // RemoteStub receives the decoded descriptor that identifies this interface.
        super(Array.get(descriptors, 0).toString());
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags)
    {
        switch(code)
        {
            case 1: // '\001'
                onDisconnected(parcel.readInt());
                break;

            case 2: // '\002'
                // Java evaluates arguments left to right, so the metadata object is read first,
                // then the two strings, then the boolean. Reordering these arguments would change
                // which field each one receives.
                onApplicationConnected(ParcelUtils.readTypedObject(parcel, c.g.a.c.d.d_2.CREATOR), parcel.readString(), parcel.readString(), ParcelUtils.readBoolean(parcel));
                break;

            case 3: // '\003'
                onApplicationDisconnected(parcel.readInt());
                break;

            case 4: // '\004'
                // Read order here is string, double, boolean, matching the argument order.
                onStatusReceived(parcel.readString(), parcel.readDouble(), ParcelUtils.readBoolean(parcel));
                break;

            case 5: // '\005'
                onMessageReceived(parcel.readString(), parcel.readString());
                break;

            case 6: // '\006'
                onBinaryMessageReceived(parcel.readString(), parcel.createByteArray());
                break;

            case 7: // '\007'
                onStatusChanged(parcel.readInt());
                break;

            case 8: // '\b'
                onStatusResult(parcel.readInt());
                break;

            case 9: // '\t'
                onApplicationConnectionFailed(parcel.readInt());
                break;

            case 10: // '\n'
                // Read order here is string, long, int. The long is the same value that
                // onMessageSent receives.
                onMessageFailed(parcel.readString(), parcel.readLong(), parcel.readInt());
                break;

            case 11: // '\013'
                onMessageSent(parcel.readString(), parcel.readLong());
                break;

            case 12: // '\f'
                // Typed objects are rebuilt with the CREATOR of their own class, which must match
                // what the sender wrote.
                onTextValueReceived(ParcelUtils.readTypedObject(parcel, TextValue.CREATOR));
                break;

            case 13: // '\r'
                onDeviceStatusReceived(ParcelUtils.readTypedObject(parcel, DeviceStatus.CREATOR));
                break;

            case 14: // '\016'
                onDeviceEvent(parcel.readInt());
                break;

            case 15: // '\017'
                onRouteEvent(parcel.readInt());
                break;

            default:
                // An unknown code returns false without reading the parcel.
                return false;
        }
        return true;
    }
}
