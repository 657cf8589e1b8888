/*
 * Groups static helpers: a digest over a list of files, little-endian unsigned readers for byte
 * arrays, predicates over integer state codes, and a lazily built process-wide CacheManager.
 * digestFiles feeds every file, in list order, through one MessageDigest, so the result covers the
 * files as one concatenated input and changes if their order changes. The state predicates and
 * isInvalidTransition share the same integer codes and keep no state.
 */
package app.oblanex.session;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import app.integrity.util.SuppressionStrategies;
import app.util.misc.AppUtils;
import app.strings.StringDecoder;

public final class FileDigest {
    /**
     * Built by getInstance on its first call and returned by every later call.
     */
    public static CacheManager instance;

    private static String[] algorithmNames = new String[]{StringDecoder.decode("ScKit-78e8144f4512578145fa53b36e24d245")};

    public static String digestFiles(List<File> files) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(Array.get(algorithmNames, 0).toString());
        byte[] buffer = new byte[8192];

        // An empty list opens no file and returns the encoding of the digest of no input.
        for (File file : files) {
            InputStream stream = new FileInputStream(file);

            try {
                int n;
                do {
                    n = stream.read(buffer);
                    if (n > 0) {
                        digest.update(buffer, 0, n);
                    }
                } while (n != -1);
            } catch (Throwable e) {
                // The stream is closed before rethrowing, and a failure while closing is attached
                // as suppressed, so the original read error is the one that propagates.
                try {
                    stream.close();
                } catch (Throwable closeError) {
                    SuppressionStrategies.addSuppressed(e, closeError);
                }

                throw e;
            }

            stream.close();
        }

        // Flags 11 are Base64.NO_PADDING (1), NO_WRAP (2) and URL_SAFE (8): output uses - and _,
        // has no trailing = and no line breaks.
        return Base64.encodeToString(digest.digest(), 11);
    }

    public static long readUint32(byte[] data, int offset) {
        // Little-endian: bytes 01 02 03 04 give lo 0x0201 and hi 0x0403, so the result is
        // 0x04030201; offset + 3 must lie inside data.
        int lo = readUint16(data, offset);
        int hi = readUint16(data, offset + 2);
        return (long) lo | ((long) hi << 16) & 4294967295L;
    }

    public static int readUint16(byte[] data, int offset) {
        // Masking with 255 maps signed bytes to 0..255, so byte -1 reads as 255 instead of
        // sign-extending.
        int lo = data[offset] & 255;
        int hi = data[offset + 1] & 255;
        return lo | hi << 8;
    }

    public static boolean isPrimaryState(int state) {
        // Codes 1, 2, 3 and 7 are primary and 4, 5 and 6 secondary; 0, 8 and any other value are
        // in neither set, and every terminal code is also primary.
        return state == 1 || state == 7 || state == 2 || state == 3;
    }

    public static boolean isSecondaryState(int state) {
        return state == 5 || state == 6 || state == 4;
    }

    public static boolean isTerminalState(int state) {
        return state == 2 || state == 7 || state == 3;
    }

    /**
     * For example, 5 to 6 is invalid while 6 to 5 is allowed, and 3 to 2 is invalid while 2 to 3
     * is allowed; a prev of 1, 7 or any value outside 2 to 6 never gives true.
     */
    public static boolean isInvalidTransition(int prev, int next) {
        if (prev == 5) {
            if (next != 5) {
                return true;
            }

            prev = 5;
        }

        if (prev == 6 && next != 6 && next != 5) {
            return true;
        } else if (prev == 4 && next != 4) {
            return true;
        } else if (prev == 3 && (next == 2 || next == 7 || next == 1 || next == 8)) {
            return true;
        } else {
            return prev == 2 && (next == 1 || next == 8);
        }
    }

    /**
     * Synchronized so that concurrent first calls build a single instance; later calls return the
     * cached one and ignore their context argument.
     */
    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            AssetPackComponentBuilder builder = new AssetPackComponentBuilder(null);
            builder.setAppModule(new AppMetaReader(AppUtils.applicationContext(context)));
            instance = builder.build();
        }

        return instance;
    }
}
