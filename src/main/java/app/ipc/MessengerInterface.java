/*
 * Interface for delivering a Message over a binder. Its proxy writes the message into a Parcel and
 * sends it as a transaction on the wrapped IBinder. MessengerParcelable uses the proxy when it
 * does not build a platform Messenger.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.StringDecoder;

public interface MessengerInterface extends IInterface {

    void sendMessage(Message message) throws RemoteException;

    public static class MessengerProxy implements MessengerInterface {
        private static String[] decodedStrings = {StringDecoder.decode((new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092f3edfd0bd4b57c92806eaf53ac3d02fa66649206b7761b43704d4631886200ad5"})[0])};

        public final IBinder binder;

        public MessengerProxy(IBinder iBinder) {
            this.binder = iBinder;
        }

        @Override
        public IBinder asBinder() {
            return this.binder;
        }

        @Override
        public void sendMessage(Message message) throws RemoteException {
            Parcel obtain = Parcel.obtain();
            // The parcel holds the interface token, then an int 1 marking a non-null message, then
            // the message itself. The receiving side has to read these in the same order.
            obtain.writeInterfaceToken(decodedStrings[0]);
            obtain.writeInt(1);
            message.writeToParcel(obtain, 0);
            try {
                // Transaction code 1 is sent with flag 1, IBinder.FLAG_ONEWAY, and a null reply
                // parcel, so the call does not wait for a reply.
                this.binder.transact(1, obtain, (Parcel) null, 1);
            } finally {
                // The parcel is recycled in finally so it goes back to the pool even if transact
                // throws.
                obtain.recycle();
            }
        }
    }
}
