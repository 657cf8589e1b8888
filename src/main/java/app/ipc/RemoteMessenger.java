/*
 * Wraps a service binder so that messages can be sent to it whichever of two known interfaces it
 * exposes. The constructor reads the binder's interface descriptor and builds either a platform
 * Messenger or a MessengerParcelable around it. Any other descriptor is logged and rejected with a
 * RemoteException. send then forwards each Message to whichever wrapper was built.
 */
package app.ipc;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import app.strings.StringDecoder;

public final class RemoteMessenger {
    public final Messenger messenger;
    public final MessengerParcelable remote;

    public RemoteMessenger(IBinder binder) throws RemoteException {
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        if (StringDecoder.decode("ScKit-a6d78d69798415d7d863445267f0b3893550e0064130c8ec5d192cbfa8f8d3c5").equals(interfaceDescriptor)) {
            this.messenger = new Messenger(binder);
            this.remote = null;
        } else if (StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f3edfd0bd4b57c92806eaf53ac3d02fa66649206b7761b43704d4631886200ad5").equals(interfaceDescriptor)) {
            this.remote = new MessengerParcelable(binder);
            this.messenger = null;
        } else {
            // String.valueOf turns a null descriptor into text so the warning can still be built;
            // an empty descriptor logs the prefix alone.
            String descriptorText = String.valueOf(interfaceDescriptor);
            Log.w(StringDecoder.decode("ScKit-049e1968e246e377e761063752b5e68d3be0355357ea8363197e44895a612524"), descriptorText.length() != 0 ? StringDecoder.decode("ScKit-61fa1bacd39362191c789d8293b8d3f07bf9f769cfc0d87dc6c844232e3ced11").concat(descriptorText) : new String(StringDecoder.decode("ScKit-61fa1bacd39362191c789d8293b8d3f07bf9f769cfc0d87dc6c844232e3ced11")));
            throw new RemoteException();
        }
    }

    public final void send(Message message) throws RemoteException {
        // The constructor sets exactly one of the two fields, so send uses the first non-null one.
        Messenger messenger = this.messenger;
        if (messenger != null) {
            messenger.send(message);
            return;
        }
        MessengerParcelable remote = this.remote;
        if (remote != null) {
            remote.send(message);
            return;
        }
        throw new IllegalStateException(StringDecoder.decode("ScKit-6b7526ff8ea51ae9cef76e68c3e12224d4f6e03fd2146f3149ac97de6ce8359c"));
    }
}
