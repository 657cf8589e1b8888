/*
 * Defines a binder interface that returns an Account, along with the stub side that turns a raw
 * IBinder into something that can be called through that interface. asInterface first looks for a
 * local object registered under the decoded descriptor string. If none is found, it wraps the
 * binder in an AccountProxy. Callers in the same process therefore get the object directly instead
 * of going through a proxy.
 */
package app.service.connection;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import java.lang.reflect.Array;

import ipc.binder.BinderStub;
import app.strings.StringDecoder;

public interface AccountAccessor2 extends IInterface {
  @RecentlyNonNull
  Account getAccount() throws RemoteException;
  
  public static abstract class AccountAccessorStub extends BinderStub implements AccountAccessor2 {
    /**
     * The descriptor is decoded once, when the class initializes, and asInterface reads it back as
     * element 0.
     */
    private static String[] strings = { 
        StringDecoder.decode((new String[] { "ScKit-ba3e8b5cd78f7610604f1094f21b092f1ff1541bcb736ed0f04e592e53184a85e323d7c761aeec8ab690c3b1adbe5d9c31a5b54a9f539525277350ea963d873f" })[0]) };
    
    @RecentlyNonNull
    public static AccountAccessor2 asInterface(@RecentlyNonNull IBinder binder) {
      AccountAccessor2 accessor;
      // A null binder gives null rather than a proxy.
      if (binder == null)
        return null; 
      // queryLocalInterface returns non-null only when the binder lives in this process and was
      // attached under the same descriptor.
      IInterface localInterface = binder.queryLocalInterface(Array.get(strings, 0).toString());
      if (localInterface instanceof AccountAccessor2) {
        accessor = (AccountAccessor2)localInterface;
      } else {
        accessor = new AccountProxy(binder);
      } 
      return accessor;
    }
    
    protected AccountAccessorStub() {
      super(null);
    }
  }
}
