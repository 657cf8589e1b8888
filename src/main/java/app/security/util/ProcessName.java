/*
 * Finds the current process's name by reading the first line of a file whose path puts the process
 * id between two decoded pieces. The name and pid are kept in public static fields.
 */
package app.security.util;

import android.os.Process;
import android.os.StrictMode;

import androidx.annotation.RecentlyNullable;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Array;

import javax.annotation.Nullable;

import app.service.connection.Preconditions;
import app.strings.StringDecoder;

public class ProcessName {

    private static String[] decodedStrings = new String[]{
            StringDecoder.decode("ScKit-7d991f0b4d82de1ac7ddf6f42f90d6e3"),
            StringDecoder.decode("ScKit-cc3b61e99c6dfa2a2cd35b9d70e77134")
    };

    @Nullable
    public static String processName;

    /**
     * Zero means not yet read; it is filled from Process.myPid() on first use.
     */
    public static int cachedPid;

    public static @RecentlyNullable
    String getProcessName() {
        String processName1 = null;
        // The name is looked up once and cached afterwards.
        if (processName == null) {
            if (cachedPid == 0) {
                cachedPid = Process.myPid();
            }
            int i = cachedPid;
            // A pid of zero or below leaves the name null and skips the read.
            if (i <= 0) {
                processName = null;
            } else {
                BufferedReader bufferedReader = null;
                try {
                    // Process id 1234 gives the first decoded piece, then "1234", then the second
                    // piece.
                    String path = "" + Array.get(decodedStrings, 0).toString() + i + Array.get(decodedStrings, 1).toString();
                    // Disk reads are allowed only while opening the file.
                    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        bufferedReader = new BufferedReader(new FileReader(path));
                    } finally {
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    }
                    // Read after the earlier thread policy is restored, then trimmed of
                    // surrounding whitespace.
                    String readLine = bufferedReader.readLine();
                    Preconditions.checkNotNull(readLine);
                    processName1 = readLine.trim();
                    DatabaseSession.closeQuietly(bufferedReader);
                } catch (IOException e) {

                    // On an IOException the local name stays null, so processName remains null and
                    // the next call reads the file again; other throwables close the reader and
                    // are rethrown.
                    DatabaseSession.closeQuietly(bufferedReader);
                } catch (Throwable th2) {

                    DatabaseSession.closeQuietly(bufferedReader);
                    throw th2;
                }
                processName = processName1;
            }
        }
        return processName;
    }
}
