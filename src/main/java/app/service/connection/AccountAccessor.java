/*
 * Fetches an Account from an AccountAccessor2 with the caller's Binder identity cleared, and
 * returns null when the accessor is null or getAccount throws a RemoteException. A message table
 * built at class load supplies the log tag and the warning text.
 */
package app.service.connection;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public abstract class AccountAccessor extends AccountAccessor2.AccountAccessorStub {
    private static String[] messages;

    // Decode the message table once at class load.
    static {
        String[] encodedMessages = new String[]{
                "ScKit-b50e6b4294dc5632469edf1988c58358",
                "ScKit-ea9371d608391aa561bb658c0e8e96ebd775347d0c78fb241a7dedf6105e124a135ca7882a577e859c4cb423e00108c2"
        };
        String[] decodedMessages = new String[encodedMessages.length];
        decodedMessages[1] = StringDecoder.decode(encodedMessages[1]);
        decodedMessages[0] = StringDecoder.decode(encodedMessages[0]);
        messages = decodedMessages;
    }

    @RecentlyNullable
    public static Account getAccountSafely(@RecentlyNonNull AccountAccessor2 accountAccessor) {
        Account localAccount = null;
        if (accountAccessor != null) {
            // The identity token is restored in finally, so it is put back even when getAccount
            // throws.
            long callingIdentity = Binder.clearCallingIdentity();
            try {
                localAccount = accountAccessor.getAccount();
            } catch (RemoteException e) {
                // The failure is only logged, so control falls through and null is returned.
                Log.w(Array.get(messages, 0).toString(), Array.get(messages, 1).toString());
            } finally {
                Binder.restoreCallingIdentity(callingIdentity);
            }
        }
        return localAccount;
    }
}
