/*
 * Lets one thread block until a Bundle arrives through send, then reads a single typed value out
 * of it. send stores the Bundle and sets ready while holding the bundle monitor, and awaitBundle
 * checks ready under that same monitor, so a send that runs first is not missed. getValue extracts
 * the entry under a decoded key, and awaitString chains the wait with that extraction.
 */
package ads.internal;

import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Array;
import java.util.concurrent.atomic.AtomicReference;

import app.strings.StringDecoder;

/**
 * Hands one Bundle from the send callback to a thread blocked in awaitBundle. The
 * AtomicReference also serves as the monitor for both sides.
 */
public final class BundleWaiter extends BundleTransactionStub {
    public final AtomicReference<Bundle> bundle = new AtomicReference<>();
    /**
     * Read and written only while holding the bundle monitor; once true, awaitBundle returns at
     * once without waiting.
     */
    public boolean ready;

    private static String[] lookupKeys;

    static {
        String[] encodedStrings = {
                "ScKit-10100d266bc9a6426d596cf8f5100f5f",
                "ScKit-a183f8b9b9af135cbde147bea6e885754a93be0093be7524530c50ab277c1b0b0fe4011d41b19ad9eb705db6626ff17b8507774f5b9000c72e71f91d9754c8aa",
                "ScKit-3502adb84ecca85d5a80bcd93e47dd3f"
        };

        String[] decodedStrings = new String[3];
        decodedStrings[1] = StringDecoder.decode(encodedStrings[1]);
        decodedStrings[0] = StringDecoder.decode(encodedStrings[0]);
        decodedStrings[2] = StringDecoder.decode(encodedStrings[2]);
        lookupKeys = decodedStrings;
    }

    /**
     * Returns null for a null bundle or an absent key; a value of the wrong type is logged as a
     * warning naming the expected and actual classes, and the ClassCastException is then rethrown
     * to the caller.
     */
    public static final <T> T getValue(Bundle bundle, Class<T> clazz) {
        T value = null;
        if (bundle != null) {
            String key = Array.get(lookupKeys, 0).toString();
            Object valObj = bundle.get(key);
            if (valObj != null) {
                try {
                    value = clazz.cast(valObj);
                } catch (ClassCastException e) {
                    Object[] objArr2 = new Object[2];
                    objArr2[0] = clazz.getCanonicalName();
                    objArr2[1] = valObj.getClass().getCanonicalName();
                    // Decoded string 1 is a format string that takes the expected class name and
                    // then the actual one; string 2 serves as the log tag.
                    String message = String.format(Array.get(lookupKeys, 1).toString(), objArr2);
                    String key2 = Array.get(lookupKeys, 2).toString();
                    Log.w(key2, message, e);
                    throw e;
                }
            }
        }
        return value;
    }

    /**
     * Waits up to timeout milliseconds (0 waits without limit) unless send already ran.
     * Returns null if interrupted; after a timeout it returns the stored value, which may still be
     * null.
     */
    public final Bundle awaitBundle(long timeout) {
        synchronized (this.bundle) {
            if (!this.ready) {
                try {
                    this.bundle.wait(timeout);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            return this.bundle.get();
        }
    }

    @Override
    public final void send(Bundle bundle) {
        synchronized (this.bundle) {
            try {
                this.bundle.set(bundle);
                this.ready = true;
            } finally {
                // Placed in finally so the notify happens even if the store throws; notify wakes
                // one thread waiting on the monitor.
                this.bundle.notify();
            }
        }
    }

    /**
     * Yields null on interrupt, on a timeout with nothing sent, or when the key is absent, and
     * throws ClassCastException if the value is not a String.
     */
    public final String awaitString(long timeout) {
        return getValue(awaitBundle(timeout), String.class);
    }
}
