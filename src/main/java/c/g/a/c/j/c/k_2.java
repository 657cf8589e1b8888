/*
 * Unmarshals Binder transactions with codes 1 to 11 from the data Parcel, calls the matching
 * abstract method such as p2, K or T, and marks success in reply. Codes that return a value call
 * writeNoException first, then write the result and return at once; the rest break to the common
 * writeNoException at the end.
 */
package c.g.a.c.j.c;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.reflect.Array;

import ipc.binder.BinderStub;
import ipc.binder.ParcelUtils;
import app.strings.StringDecoder;

public abstract class k_2 extends BinderStub implements l_2 {
    private static String[] strings;

    static {
        String[] encoded = {"ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745e4876c28ca2c889eabfdddf3caaedee7c2ca87a53f0c3772b9e4e48e687c3b95",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745e4876c28ca2c889eabfdddf3caaedee77c1ede7d9a46f47e1f2d4dc69f45b483ad89016b218f0882fc2a002f2da5b892"};
        String[] decoded = new String[2];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        strings = decoded;
    }

    public k_2() {
        super(Array.get(strings, 0).toString());
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result;
        switch(code) {
        case 1: {
            Bundle callback1 = ParcelUtils.readTypedObject(data, Bundle.CREATOR);
            IBinder callbackBinder = data.readStrongBinder();
            n_2 callbackImpl;
            // A null binder passes a null callback to p2 rather than failing.
            if(callbackBinder == null) {
                callbackImpl = null;
            } else {
                // queryLocalInterface returns the object itself when the binder lives in this
                // process under the second decoded descriptor; if that object is not an n_2, or
                // there is none, the binder is wrapped in a new m_2.
                IInterface local = callbackBinder.queryLocalInterface(Array.get(strings, 1).toString());
                callbackImpl = local instanceof n_2 ? (n_2) local : new m_2(callbackBinder);
            }
            this.p2(callback1, callbackImpl);
            break;
        }
        case 2:
            this.K(ParcelUtils.readTypedObject(data, Bundle.CREATOR), data.readInt());
            break;
        case 3:
            this.X(ParcelUtils.readTypedObject(data, Bundle.CREATOR));
            break;
        case 4:
            result = this.j(ParcelUtils.readTypedObject(data, Bundle.CREATOR), data.readInt());
            reply.writeNoException();
            ParcelUtils.writeBoolean(reply, result);
            return true;
        case 5:
            this.T1(data.readString());
            break;
        case 6:
            this.B2();
            break;
        case 7:
            result = this.p1();
            reply.writeNoException();
            ParcelUtils.writeBoolean(reply, result);
            return true;
        case 8: {
            Bundle callback = this.T(data.readString());
            reply.writeNoException();
            ParcelUtils.writeTypedObject(reply, callback);
            return true;
        }
        case 9: {
            String version = this.J1();
            reply.writeNoException();
            reply.writeString(version);
            return true;
        }
        case 10:
            this.c();
            reply.writeNoException();
            // The fixed value 12451009 is written whatever c() does.
            reply.writeInt(12451009);
            return true;
        case 11:
            this.z0();
            break;
        // Unknown codes return false with nothing written to reply.
        default:
            return false;
        }

        reply.writeNoException();
        return true;
    }
}
