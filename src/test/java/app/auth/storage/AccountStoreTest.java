/*
 * Writes a sign-in account into shared preferences the way the sign-in library stores it, then
 * checks that AccountStore reads it back. The preference file and key names come from
 * StringDecoder.decode, so the test uses exactly the strings the store uses.
 */
package app.auth.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.Uri;

import app.strings.StringDecoder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The saved sign-in account is read back from the preferences the sign-in library writes: the
 * default-account key names the account, whose JSON is stored under a key built from it. The key
 * names are the code's own hidden constants, used here as the opaque names they are.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountStoreTest {

    @Test
    public void savedAccountIsReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        AccountStore store = AccountStore.getInstance(context);
        // An empty preference file gives null, not an exception.
        assertNull(store.getSavedAccount());

        // zaa builds an account from raw fields, and its serialized form from zad is what gets
        // stored.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("id1", null, "a@example.test", "A",
                null, null, Uri.EMPTY, 0L, "acct", Collections.singleton(new Scope("profile")));
        // Two entries are written. The default-account key holds the id "acct", and the key that
        // buildKey derives from "acct" holds the account JSON. commit writes synchronously, so the
        // read below sees both.
        context.getSharedPreferences(StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f2f4940520ab4f9dead8e276f12de2d9c"), 0)
                .edit()
                .putString(StringDecoder.decode("ScKit-d3aca9ceeab53c59f0d873f114e337d7975f4ebb403829cf50e31f6b3fdc7c1e"), "acct")
                .putString(AccountStore.buildKey(StringDecoder.decode("ScKit-ef5ff5cd3f945c6e4e307d9c03b0c9cddd3e19cde10150f1dd9d67b2fc0c9b57"), "acct"), account.zad())
                .commit();
        // The email passed to zaa comes back, so the JSON was found under the derived key and
        // parsed.
        assertEquals("a@example.test", store.getSavedAccount().getEmail());
    }
}
