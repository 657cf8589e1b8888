/*
 * Turns each CastService call into a Parcel and sends it over the wrapped IBinder with
 * transactOneway under a fixed transaction code. No method reads a reply. Every method follows the
 * same steps: newRequest from RemoteProxy supplies the parcel, the arguments are written in
 * parameter order, then the parcel is sent with the method's code. The receiving stub must read
 * the same types in the same order, so reordering writes or changing a code breaks decoding on the
 * other end.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;

import cast.model.CountValue;
import cast.model.SessionOptions;
import ipc.binder.ParcelUtils;
import cast.ui.RemoteProxy;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class CastServiceProxy extends RemoteProxy implements CastService {

    // Client-side proxy that writes CastService calls into binder transactions.

    private static String[] descriptors = new String[1];
    static {
        descriptors[0] = StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f4a93a8fa9c5d25985145c0a8764706f638f568d52b9825e9921aeb3d0c5b81400327c21380ea5b738fbed572abfe9823");
    }

    public CastServiceProxy(IBinder ibinder) {
        // The binder and the decoded descriptor are both handed to RemoteProxy, which builds every
        // request from them.
        super(ibinder, Array.get(descriptors, 0).toString());
    }

    @Override
    public final void sendMessageTo(String namespace, String message, long position, String target) {
        Parcel request = newRequest();
        request.writeString(namespace);
        request.writeString(message);
        // sendMessageTo (code 15) writes namespace, message, position and target. sendMessage
        // (code 9) writes only the first three, so the two are told apart by code and not by the
        // parcel's length.
        request.writeLong(position);
        request.writeString(target);
        transactOneway(15, request);
    }

    @Override
    public final void requestWithCount(String first, String second, CountValue count) {
        Parcel request = newRequest();
        request.writeString(first);
        request.writeString(second);
        // Typed objects go through ParcelUtils.writeTypedObject, and the receiver must read them
        // back with the matching creator at the same position.
        ParcelUtils.writeTypedObject(request, count);
        transactOneway(14, request);
    }

    @Override
    public final void sendMessage(String namespace, String message, long position) {
        Parcel request = newRequest();
        request.writeString(namespace);
        request.writeString(message);
        request.writeLong(position);
        transactOneway(9, request);
    }

    @Override
    public final void disconnect() {
        Parcel request = newRequest();
        // disconnect, connect and requestStatus write no arguments, so only their codes (1, 17 and
        // 19) identify them.
        transactOneway(1, request);
    }

    @Override
    public final void stopSession(String s) {
        Parcel request = newRequest();
        request.writeString(s);
        transactOneway(5, request);
    }

    @Override
    public final void connect() {
        Parcel request = newRequest();
        transactOneway(17, request);
    }

    @Override
    public final void applyOptions(String s, SessionOptions sessionoptions) {
        Parcel request = newRequest();
        request.writeString(s);
        ParcelUtils.writeTypedObject(request, sessionoptions);
        transactOneway(13, request);
    }

    @Override
    public final void setVolume(double d, double d1, boolean flag) {
        Parcel request = newRequest();
        request.writeDouble(d);
        request.writeDouble(d1);
        // Booleans go through ParcelUtils.writeBoolean, and the reading side must use the matching
        // read.
        ParcelUtils.writeBoolean(request, flag);
        transactOneway(7, request);
    }

    @Override
    public final void setMute(boolean flag, double d, boolean flag1) {
        Parcel request = newRequest();
        ParcelUtils.writeBoolean(request, flag);
        // setMute writes boolean, double, boolean, while setVolume writes double, double, boolean.
        // Swapping the two codes would misread every field.
        request.writeDouble(d);
        ParcelUtils.writeBoolean(request, flag1);
        transactOneway(8, request);
    }

    @Override
    public final void registerChannel(String s) {
        Parcel request = newRequest();
        request.writeString(s);
        transactOneway(11, request);
    }

    @Override
    public final void unregisterChannel(String s) {
        Parcel request = newRequest();
        request.writeString(s);
        transactOneway(12, request);
    }

    @Override
    public final void requestStatus() {
        Parcel request = newRequest();
        transactOneway(19, request);
    }

    @Override
    public final void setListener(CastStatusListener deviceeventlistener) {
        Parcel request = newRequest();
        // The listener is written as a strong binder interface, so the remote side can call back
        // into this process through it.
        ParcelUtils.writeStrongInterface(request, deviceeventlistener);
        transactOneway(18, request);
    }
}
