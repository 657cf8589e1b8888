/*
 * Checks whether a URL answers with a success status and records only what it finds in the log.
 * probeUrl sets a level through CastDelegates, opens an HttpURLConnection and reads the response
 * code. It logs a warning for any code outside 200–299. Index errors and other I/O or runtime
 * failures are logged under the same tag with the URL and the exception message. releaseResources
 * runs in the outer finally on every path.
 */
package app.net.probe;

import android.util.Log;

import cast.ipc.CastDelegates;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import app.strings.StringDecoder;

public final class HttpProbe {
    private static final String[] lookupStrings = new String[6];
    static {
        String[] d = {"ScKit-6cee889d347177b73786f6e97287f1c9", "ScKit-8edf630945f25ccb51c588d503848e41", "ScKit-30505b10931b99f77cb010df983b6478ad249da7d7838330c41a632532b12fea23a1091342be8bb8d6464db8b6007e8e", "ScKit-e040d559750b9a454f3cc233915199909e15e13b9b03a1bd38268e027dbf679e", "ScKit-8ccc90dffd9868d121dd6880f09f5d88232fc735ed25d5064cf2f60982d98086", "ScKit-09acab99db73ed31ea1f6cd23872001879c8881de4f75f4c0d0ab41b4ed40224"};
        for (int i = 0; i < 6; i++) {
            lookupStrings[i] = StringDecoder.decode(d[i]);
        }
    }

    /**
     * Opens a connection to the URL and logs a warning on a non-2xx status or on failure.
     */
    public static final void probeUrl(String url) {
        String ls0 = lookupStrings[0].toString();
        String ls1 = lookupStrings[1].toString();
        try {
            CastDelegates.setLogLevel(263);
            HttpURLConnection c = (HttpURLConnection)(new URL(url).openConnection());
            try {
                int sc = c.getResponseCode();
                // For example, 204 passes silently, while 301, 404 or -1 (no valid HTTP response)
                // are logged.
                if (sc < 200 || sc >= 300) {
                    Log.w(ls1, new StringBuilder(String.valueOf(url).length() + 65).append(lookupStrings[2].toString()).append(sc).append(lookupStrings[3].toString()).append(url).toString());
                }
            } finally {
                // The inner finally disconnects even when getResponseCode throws, and the outer
                // catch then logs the failure.
                c.disconnect();
            }
        } catch (IndexOutOfBoundsException e) {
            String exceptionMessage = e.getMessage();
            // String.valueOf covers a null exception message, which is appended as "null".
            Log.w(ls1, new StringBuilder(String.valueOf(url).length() + 32 + String.valueOf(exceptionMessage).length()).append(lookupStrings[5].toString()).append(url).append(ls0).append(exceptionMessage).toString(), e);
        } catch (IOException | RuntimeException e) {
            String exceptionMessage = e.getMessage();
            Log.w(ls1, new StringBuilder(String.valueOf(url).length() + 27 + String.valueOf(exceptionMessage).length()).append(lookupStrings[4].toString()).append(url).append(ls0).append(exceptionMessage).toString(), e);
        } finally {
            CastDelegates.releaseResources();
        }
    }
}
