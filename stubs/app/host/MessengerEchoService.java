package app.host;

import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.StringDecoder;

/**
 * Stands in for the platform services' messenger service, which the messenger IPC binds to: each
 * request message is answered with a reply that carries the request's id and its data, and a
 * check request's reply its acknowledgement flag (the code's own constant). The
 * platform Messenger's descriptor is a hidden constant, so the stand-in answers under the
 * messenger-compat descriptor, the other one the code accepts.
 */
public class MessengerEchoService extends Binder {
    private final Messenger echo = new Messenger(new Handler(Looper.getMainLooper(), msg -> {
        Message reply = Message.obtain();
        reply.arg1 = msg.arg1;
        reply.setData(msg.getData());
        if (msg.what == 2) {
            // A check request (kind 2) is acknowledged with the flag that the code checks for.
            reply.getData().putBoolean(StringDecoder.decode("ScKit-ad89016b218f0882fc2a002f2da5b892"), true);
        }
        try {
            msg.replyTo.send(reply);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }));

    @Override
    public String getInterfaceDescriptor() {
        return StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f3edfd0bd4b57c92806eaf53ac3d02fa66649206b7761b43704d4631886200ad5");
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return echo.getBinder().transact(code, data, reply, flags);
    }
}
