/*
 * Builds a per-instance prefix from the process uid, the pid and a component name, then writes
 * messages under one shared decoded log tag, each message starting with that prefix. The level
 * methods all pass through logAtLevel, which first checks Log.isLoggable for the requested level.
 * logThrowable makes the same check at error level and attaches the throwable. format applies
 * printf-style arguments with Locale.US and falls back to appending the raw arguments when the
 * pattern does not fit them.
 */
package app.integrity.util;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Array;
import java.util.IllegalFormatException;
import java.util.Locale;

import app.strings.StringDecoder;

public final class Logger2 {
    private static String[] constants;

    public final String tag;

    static {
        String[] encoded = {
            "ScKit-1420909fdae0ab5bd69432e6eb9027ed",
            "ScKit-5a7097a9b895fcf20cc5580264e69fdc",
            "ScKit-1176fd3c41b7f9bba82e01b4d7d69a18",
            "ScKit-132c4eef43d34717ee7c7e7d2d781dccb6d315da21f659091464fd940f906476",
            "ScKit-0a2e1b177d9289e2b97b90c970ec2a34",
            "ScKit-7cf0ed0635c7c2c147cf67a4ef0ea01f",
            "ScKit-d32ac25eb128ef98a29d6a04993460e8",
            "ScKit-4c503d16c80a3ecf783c44f93eef9a44",
            "ScKit-68c3b03ee83e454f77e1f0f191011f81"
        };
        String[] decoded = new String[9];
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        constants = decoded;
    }

    public Logger2(String componentName) {
        // uid and pid are read once here, so the prefix keeps the values from construction time.
        int uid = android.os.Process.myUid();
        int pid = android.os.Process.myPid();
        // 39 is only an initial capacity; the builder grows if the labels and numbers need more
        // room.
        StringBuilder sb = new StringBuilder(39);
        sb.append(Array.get(constants, 0).toString());
        sb.append(uid);
        sb.append(Array.get(constants, 1).toString());
        sb.append(pid);
        sb.append(Array.get(constants, 2).toString());
        String prefix = String.valueOf(sb.toString());
        // A null componentName becomes "null" through String.valueOf and is appended; an empty one
        // leaves the tag equal to the prefix.
        String s2 = String.valueOf(componentName);
        this.tag = s2.length() != 0 ? prefix.concat(s2) : new String(prefix);
    }

    public static String format(String str, String fmt, Object... args) {
        // With no arguments the pattern is used as written, so a stray % in a plain message cannot
        // throw.
        if (args.length > 0) {
            try {
                fmt = String.format(Locale.US, fmt, args);
            } catch (IllegalFormatException e) {
                String f = String.valueOf(fmt);
                String msg = Array.get(constants, 3).toString();
                if (f.length() != 0) {
                    f = msg.concat(f);
                } else {
                    f = new String(msg);
                }
                Log.e(Array.get(constants, 4).toString(), f, e);
                String joined = TextUtils.join(Array.get(constants, 5).toString(), args);
                StringBuilder sb = new StringBuilder(String.valueOf(fmt).length() + 3 + String.valueOf(joined).length());
                sb.append(fmt);
                sb.append(Array.get(constants, 6).toString());
                sb.append(joined);
                sb.append(Array.get(constants, 7).toString());
                fmt = sb.toString();
            }
        }
        // The result is the prefix, a decoded separator, then the message; a null str appears as
        // "null".
        StringBuilder out = new StringBuilder(String.valueOf(str).length() + 3 + String.valueOf(fmt).length());
        out.append(str);
        out.append(Array.get(constants, 8).toString());
        out.append(fmt);
        return out.toString();
    }

    public final void logDebug(String fmt, Object... args) {
        logAtLevel(3, fmt, args);
    }

    public final void logError(String fmt, Object... args) {
        logAtLevel(6, fmt, args);
    }

    public final void logThrowable(Throwable t, String fmt, Object... args) {
        String tagName = Array.get(constants, 4).toString();
        // Level 6 is Log.ERROR; when error logging is off for the shared tag, the message is never
        // formatted.
        if (Log.isLoggable(tagName, 6)) {
            Log.e(tagName, format(this.tag, fmt, args), t);
        }
    }

    public final void logInfo(String fmt, Object... args) {
        logAtLevel(4, fmt, args);
    }

    public final void logWarning(String fmt, Object... args) {
        logAtLevel(5, fmt, args);
    }

    /**
     * Levels 3 to 6 are the android.util.Log constants DEBUG, INFO, WARN and ERROR. Returns the
     * Log call's result, or 0 when the level is not loggable.
     */
    public final int logAtLevel(int level, String format, Object[] args) {
        String tagName = Array.get(constants, 4).toString();
        if (Log.isLoggable(tagName, level)) {
            return Log.i(tagName, format(this.tag, format, args));
        }
        return 0;
    }
}
