package ipc.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server-side stub for writing {@link android.os.Binder} objects without the boilerplate.
 */
public class BinderStub extends Binder implements IInterface {
  public BinderStub(String descriptor) {
    // Makes queryLocalInterface return this object for the descriptor, so callers in the same
    // process get the stub itself.
    attachInterface(this, descriptor);
  }

  @Override public final IBinder asBinder() {
    return this;
  }

  /*
   * Handles a transaction not already handled by Binder and returns whether it was handled.
   * The default implementation handles nothing.
   */
  public boolean handleTransaction(int id, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    return false;
  }

  @Override public final boolean onTransact(int id, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes above LAST_CALL_TRANSACTION are system codes, and Binder gets the first chance at
    // them.
    if (id > LAST_CALL_TRANSACTION) {
      if (super.onTransact(id, data, reply, flags)) {
        return true;
      }
    } else {
      // User codes must begin with this interface's token. Otherwise enforceInterface throws and
      // the transaction fails.
      data.enforceInterface(getInterfaceDescriptor());
    }
    return handleTransaction(id, data, reply, flags);
  }
}
