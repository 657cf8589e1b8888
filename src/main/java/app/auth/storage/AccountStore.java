/*
 * Reads a saved Google sign-in account from one SharedPreferences file through a single shared
 * instance. getInstance creates that instance lazily under sInstanceLk from the application
 * context, so callers passing any Context share it. getSavedAccount first loads an account key. It
 * then builds a second key from an element prefix, a separator and that account key, and parses
 * the JSON stored under it into an account. Every preference read goes through loadString, which
 * holds mPrefsLk.
 */
package app.auth.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.service.connection.Preconditions;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

import app.strings.StringDecoder;

/**
 * Thread-safe access to saved sign-in data in SharedPreferences.
 */
public class AccountStore {
    @GuardedBy("sLk")
    public static AccountStore sInstance;

    private static final String[] keyStrings = new String[4];
    static {
        String[] d = {"ScKit-ba3e8b5cd78f7610604f1094f21b092f2f4940520ab4f9dead8e276f12de2d9c", "ScKit-7b93aa73336cc23da886625164365c19", "ScKit-d3aca9ceeab53c59f0d873f114e337d7975f4ebb403829cf50e31f6b3fdc7c1e", "ScKit-ef5ff5cd3f945c6e4e307d9c03b0c9cddd3e19cde10150f1dd9d67b2fc0c9b57"};
        for (int i = 0; i < 4; i++) {
            keyStrings[i] = StringDecoder.decode(d[i]);
        }
    }

    /**
     * Guards creation of the shared instance.
     */
    public static final Lock sInstanceLk = new ReentrantLock();

    @GuardedBy("mLk")
    public final SharedPreferences mPrefs;

    /**
     * Exclusive access for reading prefs elements.
     */
    public final Lock mPrefsLk = new ReentrantLock();

    public AccountStore(Context context) {
        // Mode 0 opens the file in private mode, and the file name comes from the first key
        // string.
        mPrefs = context.getSharedPreferences(keyStrings[0].toString(), 0);
    }

    @RecentlyNonNull
    public static AccountStore getInstance(@RecentlyNonNull Context context) {
        Preconditions.checkNotNull(context);
        sInstanceLk.lock();
        try {
            // The check and the creation happen under one lock, so two threads cannot each build
            // an instance.
            if (sInstance == null) {
                // The application context is kept rather than the caller's, so the shared instance
                // does not hold on to a shorter-lived context.
                sInstance = new AccountStore(context.getApplicationContext());
            }
            return sInstance;
        } finally {
            sInstanceLk.unlock();
        }
    }

    public static final String buildKey(String elementKey, String accountKey) {
        int capacity = elementKey.length();
        // The capacity is the two lengths plus one; for example, lengths 5 and 10 give 16. A null
        // accountKey counts as and appends as "null", and the builder grows if the separator is
        // longer.
        StringBuilder sb = new StringBuilder(capacity + String.valueOf(accountKey).length() + 1);
        return sb.append(elementKey).append(keyStrings[1].toString()).append(accountKey).toString();
    }

    @RecentlyNullable
    public GoogleSignInAccount getSavedAccount() {
        String accountKey = loadString(keyStrings[2].toString());
        // A missing or empty account key means nothing is saved, so the method returns null
        // without a second lookup.
        if (!TextUtils.isEmpty(accountKey)) {
            String json = loadString(buildKey(keyStrings[3].toString(), accountKey));
            if (json != null) {
                try {
                    // A JSONException here falls through to the null return, which is the same
                    // result as absent data.
                    return GoogleSignInAccount.zab(json);
                } catch (JSONException e) {
                }
            }
        }
        return null;
    }

    /**
     * Loads a string from the preferences, or null if absent.
     */
    @RecentlyNullable
    public final String loadString(@RecentlyNonNull String key) {
        mPrefsLk.lock();
        try {
            // The null default makes a missing key come back as null.
            return mPrefs.getString(key, null);
        } finally {
            mPrefsLk.unlock();
        }
    }
}
