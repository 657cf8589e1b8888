/*
 * Holds decoded text: five entries are exposed as labels, and the last two serve as the log tag
 * and message in reportError, which only checks its arguments and returns false in every case.
 */
package app.security.util;

import android.content.Context;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import java.lang.reflect.Array;

import app.service.connection.Preconditions;
import app.strings.StringDecoder;

public final class ErrorReporter {

    /**
     * Decoded once when the class loads; labels reads indices 0 to 4 and reportError reads 5 and
     * 6, so reordering entries changes both.
     */
    private static String[] decodedStrings = new String[]{
            StringDecoder.decode("ScKit-88254d51f1864cfc0228cfe5866886ca"),
            StringDecoder.decode("ScKit-b0545e16c245dcb3d29286626944571d"),
            StringDecoder.decode("ScKit-974f7dafe5d11366d14953cc13f46084"),
            StringDecoder.decode("ScKit-81dcdc5c42add40ab2407ff4b578f3c8"),
            StringDecoder.decode("ScKit-e7d51bf63042a18ab0743fe000d48f9c"),
            StringDecoder.decode("ScKit-3bd1be3816365381bf2fe2a38a2a7ad8"),
            StringDecoder.decode("ScKit-dee043f803b1706f1f17c6fbdd3dbd48ebd561511178d3a60723842a726334d3b3672e3f97be8d6653126f194881734a")
    };

    public static final String[] labels = {

            Array.get(decodedStrings, 0).toString(),

            Array.get(decodedStrings, 1).toString(),

            Array.get(decodedStrings, 2).toString(),

            Array.get(decodedStrings, 3).toString(),

            Array.get(decodedStrings, 4).toString()

    };



    public static boolean reportError(@RecentlyNonNull Context context, @RecentlyNonNull Throwable th) {
        try {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(th);
        } catch (Exception ex) {
            Log.e(Array.get(decodedStrings, 5).toString(), Array.get(decodedStrings, 6).toString(), ex);
        }
        return false;
    }
}
