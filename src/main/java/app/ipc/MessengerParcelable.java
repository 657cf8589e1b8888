/*
 * Parcelable holder for a messenger endpoint that crosses processes as a single strong binder. On
 * API 21 and later the constructor wraps the binder in a platform Messenger; before that it uses
 * MessengerInterface.MessengerProxy. send, getBinder and writeToParcel pick whichever of the two
 * fields is set. The nested class loader returns this class for one expected class name, so a
 * parcel naming that class is read back through this type.
 */
package app.ipc;

import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import app.strings.StringDecoder;

public class MessengerParcelable implements Parcelable {
    public static final Creator<MessengerParcelable> CREATOR = new MessengerParcelCreator();
    public MessengerInterface binderInterface;
    public Messenger messenger;

    public static final class MessengerClassLoader extends ClassLoader {
        private static String[] decodedStrings;

        static {
            String[] strArr = {"ScKit-ba3e8b5cd78f7610604f1094f21b092f54534e243a8d33188ee8e4bd31e5900b44abb31dafb3cedd900a5d859c1c8bf7", "ScKit-2cbcad8bdc6395a7d6136f104ab386fc327ab6148c5c3e4bb4ee7f4597ecb1ac", "ScKit-043598bd3d8a86917249f5627285d17a6bebe6a7c399e166aeb2e1a2300c912bcd0d22d75f852aa159e82f4800ab1f90"};
            String[] decoded = new String[3];
            decoded[2] = StringDecoder.decode(strArr[2]);
            decoded[0] = StringDecoder.decode(strArr[0]);
            decoded[1] = StringDecoder.decode(strArr[1]);
            decodedStrings = decoded;
        }

        // Maps the expected class name onto MessengerParcelable.
        @Override
        public final Class<?> loadClass(String str, boolean z) throws ClassNotFoundException {
            // Any other class name goes to the parent loader.
            if (decodedStrings[0].equals(str)) {
                String valueOf = decodedStrings[1];
                // Level 3 is Log.DEBUG, so the message is logged only when debug logging is
                // enabled for the tag.
                if (Log.isLoggable(valueOf, 3) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable(valueOf, 3))) {
                    Log.d(valueOf, decodedStrings[2]);
                }
                return MessengerParcelable.class;
            }
            return super.loadClass(str, z);
        }
    }

    public MessengerParcelable(IBinder iBinder) {
        if (Build.VERSION.SDK_INT >= 21) {
            this.messenger = new Messenger(iBinder);
        } else {
            this.binderInterface = new MessengerInterface.MessengerProxy(iBinder);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Two wrappers of the same binder are equal whichever field holds it. An argument of
        // another type gives false through the caught ClassCastException.
        try {
            return getBinder().equals(((MessengerParcelable) obj).getBinder());
        } catch (ClassCastException e) {
            return false;
        }
    }

    public final IBinder getBinder() {
        // Uses the Messenger when it is set, and otherwise the proxy's binder.
        return this.messenger != null ? this.messenger.getBinder() : this.binderInterface.asBinder();
    }

    @Override
    public int hashCode() {
        // The hash follows the binder so that it agrees with equals.
        return getBinder().hashCode();
    }

    public final void send(Message message) throws RemoteException {
        if (this.messenger != null) {
            this.messenger.send(message);
        } else {
            this.binderInterface.sendMessage(message);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (this.messenger != null) {
            // Only the binder is written. MessengerParcelCreator reads it back and chooses the
            // wrapper again for the receiving side's API level.
            parcel.writeStrongBinder(this.messenger.getBinder());
        } else {
            parcel.writeStrongBinder(this.binderInterface.asBinder());
        }
    }
}
