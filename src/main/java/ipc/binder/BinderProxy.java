/*
 * Client proxy that sends request parcels headed by the interface descriptor to a remote binder
 * and returns the reply. Callers call newRequestParcel, write the arguments, then call
 * transactForReply.
 */
package ipc.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy that sends transactions to a remote {@link IBinder}.
 */
public class BinderProxy implements IInterface {
  public final String descriptor;
  public final IBinder binder;

  public BinderProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  @Override public final IBinder asBinder() {
    return binder;
  }

  public final Parcel newRequestParcel() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  public final Parcel transactForReply(int id, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      binder.transact(id, data, reply, 0);
      // On a RuntimeException, including one decoded from the reply, the reply is recycled before
      // rethrowing; data is recycled on every path, so callers must not reuse it.
      reply.readException();
    } catch (RuntimeException e) {
      reply.recycle();
      throw e;
    } finally {
      data.recycle();
    }
    return reply;
  }
}
