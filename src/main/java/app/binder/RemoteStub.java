package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
  private static String[] strings;

  /**
   * Registers this object for the descriptor, so an in-process queryLocalInterface with the same
   * descriptor returns it.
   */
  public RemoteStub(String descriptor) {
      attachInterface(this, descriptor);
  }

  // Handles the transaction; subclasses override this.
  public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      throw null;
  }

  @Override
  public IBinder asBinder() {
      return this;
  }

  // Codes above the user range go to Binder's own handling; others are checked against the descriptor first.
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean continueTransaction = false;
      if (code > 0xFFFFFF) {
          continueTransaction = super.onTransact(code, data, reply, flags);
      }
      else {
          // enforceInterface throws SecurityException when the caller wrote a different
          // descriptor.
          data.enforceInterface(getInterfaceDescriptor());
      }

      // A code already handled by Binder is not dispatched again.
      continueTransaction = continueTransaction ? true : dispatchTransaction(code, data, reply, flags);
      return continueTransaction;
  }

}
