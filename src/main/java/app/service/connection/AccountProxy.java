/*
 * Client proxy for the account accessor. Its interface descriptor is the first entry of the static
 * strings array. getAccount sends transaction 2 with an empty request and reads back an Account.
 */
package app.service.connection;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.reflect.Array;

import app.strings.StringDecoder;
import ipc.binder.BinderProxy;
import ipc.binder.ParcelUtils;

/**
 * Client side of the account accessor binder: transaction 2 returns the account.
 */
public final class AccountProxy extends BinderProxy implements AccountAccessor2 {
    private static String[] strings = {StringDecoder.decode((new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092f1ff1541bcb736ed0f04e592e53184a85e323d7c761aeec8ab690c3b1adbe5d9c31a5b54a9f539525277350ea963d873f"})[0])};

    public AccountProxy(IBinder binder) {
        super(binder, Array.get(strings, 0).toString());
    }

    @Override
    public final Account getAccount() throws RemoteException {
        Parcel reply = transactForReply(2, newRequestParcel());
        // The typed object is read before the reply is recycled; the reply must not be used after
        // that.
        Account account = ParcelUtils.readTypedObject(reply, Account.CREATOR);
        reply.recycle();
        return account;
    }
}
