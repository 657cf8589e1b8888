/*
 * Binder proxy for a second loader interface whose two module-creation calls each take a fallback
 * wrapper. Both write the context wrapper, module id, minimum version and fallback wrapper in that
 * order, send transaction 2 or 3 through transactForReply, convert the reply's strong binder with
 * IObjectWrapper.Stub.asInterface, and recycle the reply before returning.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.reflect.Array;

import app.wrapper.IObjectWrapper;
import ipc.binder.BinderProxy;
import ipc.binder.ParcelUtils;

import app.strings.StringDecoder;

public final class FallbackLoaderProxy extends BinderProxy implements IInterface {
    /**
     * An encoded descriptor distinct from the one in DynamiteLoaderProxy, decoded at class load
     * and passed to BinderProxy by the constructor.
     */
    private static String[] descriptors = {
        StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f20935201ac66c9f82037a548319f12cd72f3bbd6872670aa" +
        "5d2c3a5837844f31d9467c0aea2bea0ea277e2d045ed7d21")
    };

    public FallbackLoaderProxy(IBinder iBinder) {
        super(iBinder, Array.get(descriptors, 0).toString());
    }

    public final IObjectWrapper createModuleWithFallback(IObjectWrapper context, String moduleId, int minVersion, IObjectWrapper fallback) throws RemoteException {
        Parcel params = this.newRequestParcel();
        ParcelUtils.writeStrongInterface(params, context);
        params.writeString(moduleId);
        params.writeInt(minVersion);
        ParcelUtils.writeStrongInterface(params, fallback);
        Parcel reply = this.transactForReply(2, params);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * The payload is identical to createModuleWithFallback and only code 3 differs, so swapping
     * the codes would silently call the other operation.
     */
    public final IObjectWrapper createModuleIfNewerWithFallback(IObjectWrapper context, String moduleId, int minVersion, IObjectWrapper fallback) throws RemoteException {
        Parcel params = this.newRequestParcel();
        ParcelUtils.writeStrongInterface(params, context);
        params.writeString(moduleId);
        params.writeInt(minVersion);
        ParcelUtils.writeStrongInterface(params, fallback);
        Parcel reply = this.transactForReply(3, params);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
