/*
 * Turns incoming Binder transactions into calls of the subclass's send method. Only code 1 is
 * handled: the Bundle is read from the parcel with Bundle.CREATOR and delivered, then the reply
 * records no exception. Any other code returns false to report it unhandled.
 */
package ads.internal;

import ipc.binder.ParcelUtils;

import android.os.Bundle;
import android.os.Parcel;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public abstract class BundleTransactionStub extends BinderStub implements BundleTransactable {
   private static String[] lookupStrings = new String[]{StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a663db8fbfa2a424bef56f23b4351ee25539759046d04f2e7a5e3d4b9242f756e")};

   // Transaction code 1 carries a single Bundle
   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      if (code == 1) {
         this.send(ParcelUtils.readTypedObject(data, Bundle.CREATOR));
         // This is written only after send returns normally.
         reply.writeNoException();
         return true;
      } else {
         return false;
      }
   }

   /** Declared without RemoteException: a local receiver's call can't fail across a process. */
   @Override
   public abstract void send(Bundle bundle);

   public BundleTransactionStub() {
      // Passes the first table string to BinderStub's constructor.
      super(Array.get(lookupStrings, 0).toString());
   }
}
