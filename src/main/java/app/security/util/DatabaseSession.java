package app.security.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Quiet close for readers and streams.
 */
public final class DatabaseSession {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // Ignored: the caller has its result already.
        }
    }
}
