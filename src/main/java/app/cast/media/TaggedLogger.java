/*
 * Wraps android.util.Log with a single tag and an optional message prefix. debug and
 * debugWithCause write only when isLoggable passes, and trace writes nothing. info, warn, error
 * and errorWithCause always write. Every message that is written goes through formatMessage, which
 * calls String.format only when arguments are given and then adds the prefix set by
 * setMessagePrefix in front.
 */
package app.cast.media;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

import app.strings.StringDecoder;

public class TaggedLogger {
    private static String[] decodedStrings;
    public final String tag;
    public String messagePrefix;
    public final boolean tagLoggable;
    public boolean forceLogging;
    public boolean verbose;

    static {
        String[] encoded = {"ScKit-7c3959aa6ce187ad17f9eeb4756f7f2a962d5b21a37dd4b988a11603ba6230bbd83092be523b81202af40f513f94ea04",
                "ScKit-855538045449bc08ba7facd982d49c9e"};
        String[] decoded = new String[2];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decodedStrings = decoded;
    }

    public TaggedLogger(String tag) {
        this(tag, false);
    }

    public TaggedLogger(String tag, boolean forceLogging) {
        app.service.connection.Preconditions.checkNotEmptyMessage(tag, decodedStrings[0]);
        this.tag = tag;
        // Log.isLoggable throws IllegalArgumentException for tags over 23 chars on some Android
        // versions. Longer tags therefore skip that call, and debug output stays off unless
        // forceLogging is set.
        tagLoggable = (tag.length() <= 23);
        this.forceLogging = false;
        verbose = false;
    }

    public void trace(String format, Object... objects) {
        // No-op
    }

    public void debug(String format, Object... objects) {
        if (!isLoggable()) {
            return;
        }
        Log.d(tag, formatMessage(format, objects));
    }

    public void debugWithCause(Throwable throwable, String format, Object... objects) {
        if (!isLoggable()) {
            return;
        }
        Log.d(tag, formatMessage(format, objects), throwable);
    }

    public void info(String format, Object... objects) {
        Log.i(tag, formatMessage(format, objects));
    }

    public void warn(String format, Object... objects) {
        Log.w(tag, formatMessage(format, objects));
    }

    public void error(String format, Object... objects) {
        Log.e(tag, formatMessage(format, objects));
    }

    public void errorWithCause(Throwable throwable, String format, Object... objects) {
        Log.e(tag, formatMessage(format, objects), throwable);
    }

    public final String formatMessage(String format, Object... objects) {
        String formattedMessage = format;
        // With no arguments the format string is used as it is, so a literal % in it is never
        // parsed. Locale.ROOT keeps number formatting independent of the device locale.
        if (objects.length != 0) {
            formattedMessage = String.format(Locale.ROOT, format, objects);
        }

        // The stored prefix is already formatted. If the formatted message is empty, the result is
        // just the prefix.
        if (!TextUtils.isEmpty(messagePrefix)) {
            String messagePrefix = this.messagePrefix;
            String messageSuffix = String.valueOf(formattedMessage);
            if (messageSuffix.length() != 0) {
                formattedMessage = messagePrefix.concat(messageSuffix);
            } else {
                formattedMessage = new String(messagePrefix);
            }
        }

        return formattedMessage;
    }

    public final void setMessagePrefix(String messagePrefix) {
        if (TextUtils.isEmpty(messagePrefix)) {
            this.messagePrefix = null;
        } else {
            // The prefix is built once here from decodedStrings[1], so formatMessage only has to
            // join strings. A null or empty argument clears the prefix.
            this.messagePrefix = String.format(decodedStrings[1], messagePrefix);
        }
    }

    public final boolean isLoggable() {
        // 3 is Log.DEBUG
        return forceLogging || (tagLoggable && Log.isLoggable(tag, 3));
    }

}
