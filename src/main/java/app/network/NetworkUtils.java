/*
 * Static helpers: one formats a seconds count as minutes and seconds, the other asks the system
 * whether an active network is connected.
 */
package app.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.strings.StringDecoder;

/**
 * Network utilities.
 */
public class NetworkUtils {

    private static String[] strings = new String[2];

    static {
        strings[0] = StringDecoder.decode("ScKit-3e6110e88b6478655621af5e7fe7bea2");
        strings[1] = StringDecoder.decode("ScKit-f1480e94fa241afddfac9a4ca4584570");
    }

    @SuppressLint("DefaultLocale")
    public static String formatDuration(float duration) {
        // Both parts truncate toward zero, e.g. 125.7 gives 2 minutes and 5 seconds before
        // formatting with the pattern in strings[0].
        int minutes = (int) (duration / 60);
        int seconds = (int) (duration % 60);
        return String.format(strings[0], minutes, seconds);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(strings[1]);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // False when no active network exists or when it reports not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
