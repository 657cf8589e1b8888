/*
 * Client-side binder proxy that turns module-loading and version-query calls into Parcels sent
 * with transaction codes 2 through 8. Each method gets a request Parcel from newRequestParcel,
 * writes the context wrapper as a strong interface, then the module id and its remaining arguments
 * in a fixed order, and calls transactForReply. Methods returning a module convert the reply's
 * strong binder through IObjectWrapper.Stub.asInterface, and version methods read a single int.
 * The reply Parcel is recycled only after its value has been read.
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

public final class DynamiteLoaderProxy extends BinderProxy implements IInterface {
    /**
     * A single encoded entry, decoded once at class load; the constructor hands it to BinderProxy
     * together with the binder.
     */
    private static String[] descriptors = {
        StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f20935201ac66c9f82037a548319f12cd2def186d72d4fc32" +
        "4091351a0e841929")
    };

    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, Array.get(descriptors, 0).toString());
    }

    /**
     * Transaction 2 writes the context, moduleId and minVersion in that order, and the remote side
     * must read them in the same order.
     */
    public final IObjectWrapper createModule(IObjectWrapper context, String moduleId, int minVersion) throws RemoteException {
        Parcel params = this.newRequestParcel();
        ParcelUtils.writeStrongInterface(params, context);
        params.writeString(moduleId);
        params.writeInt(minVersion);
        Parcel reply = this.transactForReply(2, params);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Transaction 3 writes the boolean through ParcelUtils.writeBoolean after the id, and the
     * reply carries one int.
     */
    public final int getModuleVersion(IObjectWrapper context, String moduleId, boolean useRemote) throws RemoteException {
        Parcel params = this.newRequestParcel();
        ParcelUtils.writeStrongInterface(params, context);
        params.writeString(moduleId);
        ParcelUtils.writeBoolean(params, useRemote);
        Parcel reply = this.transactForReply(3, params);
        int version = reply.readInt();
        reply.recycle();
        return version;
    }

    /**
     * The argument layout matches createModule, so only code 4 tells the remote side which
     * operation to run.
     */
    public final IObjectWrapper createModuleIfNewer(IObjectWrapper context, String moduleId, int minVersion) throws RemoteException {
        Parcel params = this.newRequestParcel();
        ParcelUtils.writeStrongInterface(params, context);
        params.writeString(moduleId);
        params.writeInt(minVersion);
        Parcel reply = this.transactForReply(4, params);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Same layout as getModuleVersion, sent under transaction code 5.
     */
    public final int getModuleVersionIfNewer(IObjectWrapper context, String moduleId, boolean useRemote) throws RemoteException {
        Parcel params = this.newRequestParcel();
        ParcelUtils.writeStrongInterface(params, context);
        params.writeString(moduleId);
        ParcelUtils.writeBoolean(params, useRemote);
        Parcel reply = this.transactForReply(5, params);
        int version = reply.readInt();
        reply.recycle();
        return version;
    }

    /**
     * Transaction 6 sends nothing beyond what newRequestParcel writes, and the reply is one int.
     */
    public final int getVersion() throws RemoteException {
        Parcel reply = this.transactForReply(6, this.newRequestParcel());
        int version = reply.readInt();
        reply.recycle();
        return version;
    }

    /**
     * Transaction 7 writes the boolean and then the long after the id; the timeout is sent as
     * given, with no unit conversion.
     */
    public final IObjectWrapper createModuleWithTimeout(IObjectWrapper context, String moduleId, boolean useRemote, long timeoutMs) throws RemoteException {
        Parcel params = this.newRequestParcel();
        ParcelUtils.writeStrongInterface(params, context);
        params.writeString(moduleId);
        ParcelUtils.writeBoolean(params, useRemote);
        params.writeLong(timeoutMs);
        Parcel reply = this.transactForReply(7, params);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Transaction 8 writes a second wrapper after minVersion; FallbackLoaderProxy sends this same
     * layout under code 2.
     */
    public final IObjectWrapper createModuleWithFallback(IObjectWrapper context, String moduleId, int minVersion, IObjectWrapper fallback) throws RemoteException {
        Parcel params = this.newRequestParcel();
        ParcelUtils.writeStrongInterface(params, context);
        params.writeString(moduleId);
        params.writeInt(minVersion);
        ParcelUtils.writeStrongInterface(params, fallback);
        Parcel reply = this.transactForReply(8, params);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
