package app.bootstrap;

import java.io.OutputStream;
import java.lang.reflect.Array;

import app.strings.StringDecoder;

/**
 * A stream which takes no action.
 */
public final class NullOutputStream extends OutputStream {

    private static String[] strings = {StringDecoder.decode("ScKit-058cb0b48e8f2b82b58efcedcf2ceb340f322c84eab8d92bbc3a42042953b777")};

    public NullOutputStream() {}

    /** Discards the specified byte. */
    @Override public void write(int b) {}

    /** Discards the specified byte array. */
    @Override public void write(byte[] b) {
        // A null array still throws, as OutputStream requires, even though nothing is written.
        if (b == null) {
            throw new NullPointerException();
        }
    }

    /** Discards the specified byte array. */
    @Override public void write(byte[] b, int off, int len) {
        if (b == null) {
            throw new NullPointerException();
        }
    }

    @Override public String toString() {
        // Always returns the same fixed text.
        return Array.get(strings, 0).toString();
    }
}
