/*
 * Holds the immutable outcome of a module check: a success flag with an optional message and
 * cause. One shared SUCCESS instance stands for every success, and the failure factories carry a
 * message and optionally a cause. fromCallable returns a RemoteServiceProxy subclass wrapping a
 * string-producing callable. logMessage writes failures at debug level only when that level is
 * enabled for its tag. buildMessage formats a diagnostic line that includes a hex digest of a
 * token's bytes.
 */
package app.common;

import android.util.Log;

import app.service.connection.Preconditions;
import app.common.util.HexEncoder;
import app.security.util.PackageSignatures;

import java.security.MessageDigest;
import java.util.concurrent.Callable;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;

import app.strings.StringDecoder;

@CheckReturnValue
public class ModuleResult {
    // Decoded once at class load; the entries are picked by index below.
    private static String[] strings;
    public static final ModuleResult SUCCESS;
    public final boolean success;
    @Nullable
    public final String message;
    @Nullable
    public final Throwable cause;

    /**
     * Returns the shared instance instead of allocating a new result.
     */
    public static ModuleResult getSuccess() {
        return SUCCESS;
    }

    static {
        strings = new String[] { StringDecoder.decode("ScKit-96183933e66fa97690c3c6697a4f3744"), StringDecoder.decode("ScKit-d8609ddd582dbed36ecdeb59de63a1891295ef90affcc087ae27169785785877"), StringDecoder.decode("ScKit-a30a0c452bf24723507abb34bbc16ebf"), StringDecoder.decode("ScKit-6b58dd99da1afa6b8056e18d95a6ea05"), StringDecoder.decode("ScKit-531821cb6ae42b693da30e653d1b4c56b6e15e93ba92b035e9c09910569ca430e5c21dbfcd2991ffb3d0cedf1e1a8b16"), StringDecoder.decode("ScKit-d12d4271b14c833e02f652e3c0135d8fed91703b30f3dbf2a3af9357ec03cef3") };
        SUCCESS = new ModuleResult(true, null, null);
    }

    public static ModuleResult fromCallable(final Callable<String> rpc) {
        // Passes the callable and a null second argument to the RemoteServiceProxy subclass.
        return new RemoteServiceProxy(rpc, null);
    }

    public static ModuleResult failure(final String result) {
        return new ModuleResult(false, result, null);
    }

    public static ModuleResult failure(final String message, final Throwable cause) {
        return new ModuleResult(false, message, cause);
    }

    public ModuleResult(final boolean success, @Nullable final String message, @Nullable final Throwable cause) {
        this.success = success;
        this.message = message;
        this.cause = cause;
    }

    public final void logMessage() {
        if (success) {
            return;
        }
        final String tag = strings[5].toString();
        // Level 3 is Log.DEBUG, so nothing is logged unless debug logging is enabled for the tag.
        if (!Log.isLoggable(tag, 3)) {
            return;
        }
        if (cause != null) {
            // Uses getMessage rather than the field, so a subclass that overrides it supplies the
            // logged text.
            Log.d(tag, getMessage(), cause);
        }
        else {
            Log.d(tag, getMessage());
        }
    }

    /**
     * Not final, so a subclass can compute the message; here it returns the stored field, which
     * may be null.
     */
    @Nullable
    public String getMessage() {
        return message;
    }

    public static String buildMessage(final String source, final AbstractByteToken toke, final boolean fromThorn, final boolean fromAura) {
        // The fromAura flag chooses between the first two decoded strings as the leading format
        // argument.
        final String string = (true == fromAura) ? strings[1].toString() : strings[0].toString();
        final Object[] args = new Object[5];
        args[0] = string;
        args[1] = source;
        // The digest algorithm name comes from a decoded string, and checkNotNull rejects a null
        // digest before it is used.
        final MessageDigest messageDigest = PackageSignatures.getMessageDigest(strings[2].toString());
        Preconditions.checkNotNull(messageDigest);
        args[2] = HexEncoder.toHex(messageDigest.digest(toke.getTokenBytes()));
        args[3] = fromThorn;
        args[4] = strings[3].toString();
        // Five arguments are passed in order: the chosen label, source, the hex digest, the
        // fromThorn flag and a fixed decoded string. The format string must consume them in that
        // order.
        return String.format(strings[4].toString(), args);
    }
}
