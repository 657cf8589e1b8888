package app.bootstrap;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;

import app.strings.StringDecoder;

/**
 * Stops reading at a byte budget. Once the budget is spent, reads return -1 even if the wrapped
 * stream has more data.
 */
public final class LimitedInputStream extends FilterInputStream {
    private static String[] strings = {
            StringDecoder.decode("ScKit-0cf5498109724dabb0321d7130bd9f61"),
            StringDecoder.decode("ScKit-ab3b48acb1cc4b49714ccd54be224d92a8897290c3311f0173b51e512a214ecb")};
    public long remaining;
    /**
     * -1 means mark was never called, and reset rejects that case.
     */
    public long markPosition = -1;

    /**
     * Wraps another input stream, allowing at most limit bytes to be read from
     * it; after that the stream reports end of input.
     *
     * @param in    the input stream to be wrapped
     * @param limit the maximum number of bytes to read
     */
    public LimitedInputStream(InputStream in, long limit) {
        super(in);
        // A null stream fails here instead of at the first read.
        if (in == null) {
            throw new NullPointerException();
        }
        remaining = limit;
    }

    @Override
    public int available() throws IOException {
        // The result never exceeds in.available(), so the int cast cannot truncate. If in.available()
        // is 5000000 and 1048577 bytes remain, this returns 1048577.
        return (int) Math.min(in.available(), remaining);
    }

    @Override public synchronized void mark(int readlimit) {
        in.mark(readlimit);
        // Saves the budget at the mark, so reset restores both the stream position and the count
        // of bytes left.
        markPosition = remaining;
    }

    @Override
    public int read() throws IOException {
        // Once the budget is spent, the wrapped stream is not touched.
        if (remaining == 0) return -1;

        int result = in.read();
        if (result != -1)
            --remaining;
        return result;
    }

    @Override
    public int read(byte b[], int off, int len) throws IOException {
        if (remaining == 0) return -1;
        // len is clipped to the budget so a read never crosses the limit. With 10 bytes left and
        // len 4096, only 10 are requested.
        long requested = Math.min(len, remaining);

        int result = in.read(b, off, (int)requested);
        if (result != -1)
            remaining -= result;
        return result;
    }

    @Override public synchronized void reset() throws IOException {
        // An unsupported mark is reported before a missing one.
        if (!in.markSupported()) {
            throw new IOException(Array.get(strings, 1).toString());
        }
        if (markPosition == -1) {
            throw new IOException(Array.get(strings, 0).toString());
        }

        in.reset();
        remaining = markPosition;
    }

    @Override
    public long skip(long n) throws IOException {
        // Skipped bytes count against the budget just like read bytes.
        long requested = Math.min(n, remaining);
        long read = in.skip(requested);
        remaining -= read;
        return read;
    }
}
