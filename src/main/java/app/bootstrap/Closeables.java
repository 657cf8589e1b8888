package app.bootstrap;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import app.strings.StringDecoder;

public final class Closeables {

    private static String[] strings = {
            StringDecoder.decode("ScKit-bee373328a4b78066bbf88bed17b084315f09875ebba4a3812ff0504a7fc7033"),
            StringDecoder.decode("ScKit-2a4e427980839ad0967002f3c4b2269b"),
            StringDecoder.decode("ScKit-5b0051f63c2e61a969f78b2274707a609937e0484579884386a4a93e0f6bcf3b677f35b4a828731421e688f3fcae1a59")};

    /**
     * Named after this class, so its level can be set on its own.
     */
    public static final Logger logger =
            Logger.getLogger(Closeables.class.getName());

    /**
     * Closes the given stream, logging a warning instead of throwing if an
     * {@code IOException} occurs. Does nothing if the stream is null.
     *
     * @param closeable the stream to be closed, or null, in which case this method
     *                  does nothing
     */
    public static void closeQuietly(@NullableDecl InputStream closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // The exception is logged at WARNING and not rethrown, so a close in a finally block
            // cannot replace an earlier exception.
            logger.logp(Level.WARNING,
                    Array.get(strings, 0).toString(),
                    Array.get(strings, 1).toString(),
                    Array.get(strings, 2).toString(), e);
        }
    }
}
