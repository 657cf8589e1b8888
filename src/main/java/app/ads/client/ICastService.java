/*
 * Declares the calls a cast service answers across processes, and provides the Stub.asInterface
 * factory that picks between an in-process object and CastServiceProxy. Callers get the interface
 * from an IBinder and then use it the same way whether the service is local or remote.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.lang.reflect.Array;

import app.wrapper.IObjectWrapper;
import ipc.binder.BinderStub;
import app.strings.StringDecoder;

public interface ICastService extends IInterface {
    boolean isConnected() throws RemoteException;

    boolean isConnecting() throws RemoteException;

    void startSession(int i) throws RemoteException;

    void setPriority(int i) throws RemoteException;

    void stopSession(int i) throws RemoteException;

    boolean isReady() throws RemoteException;

    IObjectWrapper getRemoteObject() throws RemoteException;

    public abstract class Stub extends BinderStub implements ICastService {

        // Interface descriptor, kept encoded
        private static String[] DESCRIPTOR = new String[]{StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745f6c60ae9d70d9c61ea2aa41285fa4ed3")};

        public static ICastService asInterface(IBinder i) {
            if (i == null) {
                return null;
            }

            // queryLocalInterface returns a local object only when one is attached to this binder
            // under the same descriptor; otherwise a new proxy wraps the binder.
            IInterface iInterface = i.queryLocalInterface(Array.get(DESCRIPTOR, 0).toString());
            return (iInterface instanceof ICastService) ? (ICastService) iInterface : new CastServiceProxy(i);
        }

        protected Stub() {
            super(null);
        }
    }
}
