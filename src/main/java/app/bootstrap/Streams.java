/*
 * Reads a whole input stream into one byte array. readFully fills chunks of doubling size and
 * queues them, then concatenate copies them into a single result array in the order they were
 * added once the stream ends. limit wraps a stream in LimitedInputStream, and NULL_STREAM is a
 * shared output stream that discards everything.
 */
package app.bootstrap;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.Queue;

import app.strings.StringDecoder;

public final class Streams {

    private static String[] strings = {StringDecoder.decode("ScKit-03d6ebb962fd74505025bfc1679f950ef06aee0d876b9356b8d63e8d387e8c74670cfb3d3a6bde01af6ebf2f5a53a0a3")};

    /*
     * Largest total number of bytes readFully collects before checking whether
     * the source has more.
     */
    private static final int MAX_ARRAY_LEN = Integer.MAX_VALUE - 8;

	public static final OutputStream NULL_STREAM = new NullOutputStream();

	public static byte[] readFully(InputStream source) throws IOException {
		Queue<byte[]> bufs = new ArrayDeque<byte[]>(20);

		int totalLen = 0;
		int bufSize =8192;
		while (totalLen < MAX_ARRAY_LEN) {
			// Each chunk doubles in size but is capped so totalLen never passes MAX_ARRAY_LEN;
			// chunks of 8192, 16384 and 32768 bytes give totalLen 57344 after three full chunks.
			byte[] buf = new byte[Math.min(bufSize, MAX_ARRAY_LEN - totalLen)];
			bufs.add(buf);

			int off = 0;
			while (off < buf.length) {
				int r = source.read(buf, off, buf.length - off);
				if (r == -1) {
					return concatenate(bufs, totalLen);
				}
				off += r;
				totalLen += r;
			}

			// Double the buffer size for the next chunk, saturating at Integer.MAX_VALUE
			if (bufSize <= Integer.MAX_VALUE / 2) {
				bufSize <<= 1;
			} else if (bufSize < Integer.MAX_VALUE) {
				bufSize = Integer.MAX_VALUE;
			}
		}

		// Reached only when exactly MAX_ARRAY_LEN bytes were read; one more byte means the data
		// cannot fit in a single array.
		if (source.read() != -1) {
			throw new OutOfMemoryError(Array.get(strings, 0).toString());
		}

		return concatenate(bufs, MAX_ARRAY_LEN);
	}
	
	/** Returns a stream that reads at most maxBytes bytes of the source stream. */
	public static InputStream limit(InputStream source, long maxBytes) {
        return new LimitedInputStream(source, maxBytes);
    }

	public static byte[] concatenate(Queue<byte[]> bufs, int totalLen) {
		byte[] result = new byte[totalLen];
		int remaining = totalLen;
		while (remaining > 0) {
			byte[] buf = bufs.remove();
			// The last chunk may be only partly filled, so only the remaining count is copied from
			// it.
			int bytesToCopy = Math.min(remaining, buf.length);
			int resultOffset = totalLen - remaining;
			System.arraycopy(buf, 0, result, resultOffset, bytesToCopy);
			remaining -= bytesToCopy;
		}
		return result;
	}


}
