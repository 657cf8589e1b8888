/*
 * Static entry point that checks its three arguments with Preconditions.checkNotNullMessage, each
 * with its own decoded message, and then builds a ListenerHolder. The messages are decoded once,
 * when the class loads.
 */
package api.internal;

import android.os.Looper;

import androidx.annotation.RecentlyNonNull;

import app.service.connection.Preconditions;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public class ListenerHolderFactory {
    private static String[] lookupStrings;

    static {
        // The three messages are stored in argument order: listener, looper, then name.
        String[] encoded = {"ScKit-4b10a7ce2d380691926f8c2677a40fb238f7ac08861ddfb0c4aa63041ae8ec69",
                "ScKit-522f5dd6b03ae583386368bf85b84c360f9e37d5b5c3f07581289d49347b579e",
                "ScKit-b34af83e5d78cf2d51152ab9b41acd949ab933c531fea7a3307a10df2e5bcd10"};
        lookupStrings = new String[]{StringDecoder.decode(encoded[0]),
                StringDecoder.decode(encoded[1]),
                StringDecoder.decode(encoded[2])};
    }

    @RecentlyNonNull
    public static <L> ListenerHolder<L> create(@RecentlyNonNull L l, @RecentlyNonNull Looper looper, @RecentlyNonNull String str) {
        Preconditions.checkNotNullMessage(l, Array.get(lookupStrings, 0).toString());
        Preconditions.checkNotNullMessage(looper, Array.get(lookupStrings, 1).toString());
        Preconditions.checkNotNullMessage(str, Array.get(lookupStrings, 2).toString());
        // The holder constructor also runs the name through checkNotEmpty.
        return new ListenerHolder<>(looper, l, str);
    }
}
