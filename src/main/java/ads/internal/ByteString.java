/*
 * Defines the byte-sequence contract that ByteArray and BoundedByteString implement. It adds
 * factories that build from arrays or text and helpers built only on size and byteAt. hashCode
 * computes partialHash over all bytes once and caches it, with 0 reserved to mean not yet
 * computed. equals implementations can peek at that cache.
 */
package ads.internal;

import java.nio.charset.Charset;

/**
 * Immutable sequence of bytes. ByteArray holds the bytes; its hash is computed once and cached.
 */
public abstract class ByteString implements Iterable<Byte> {
    /**
     * One shared empty instance; substring returns it for zero-length results.
     */
    public static final ByteString EMPTY = new ByteArray(new byte[0]);
    private int hash = 0;

    public abstract byte byteAt(int index);

    public abstract byte internalByteAt(int index);

    public abstract int size();

    public abstract ByteString substring(int beginIndex, int endIndex);

    public abstract void writeTo(OutputWriter output);

    public abstract String toString(Charset charset);

    public abstract boolean isValidUtf8();

    public abstract int partialHash(int h, int offset, int length);

    public static ByteString copyFrom(byte[] bytes, int offset, int size) {
        checkRange(offset, offset + size, bytes.length);
        // The range is checked first, so a bad offset or size throws before ByteSlicer is called.
        return new ByteArray(new ByteSlicer(null).copyFrom(bytes, offset, size));
    }

    public static ByteString copyFrom(byte[] bytes) {
        return copyFrom(bytes, 0, bytes.length);
    }

    public static ByteString copyFromUtf8(String text) {
        // Encodes with Utf8Helper.UTF_8; getBytes returns a new array, which this ByteString alone
        // holds.
        return new ByteArray(text.getBytes(Utf8Helper.UTF_8));
    }

    public final byte[] toByteArray() {
        int size = size();
        if (size == 0) {
            // Empty strings share Utf8Helper.EMPTY_BYTE_ARRAY instead of allocating a new array.
            return Utf8Helper.EMPTY_BYTE_ARRAY;
        }
        byte[] result = new byte[size];
        for (int i = 0; i < size; i++) {
            result[i] = byteAt(i);
        }
        return result;
    }

    public final String toStringUtf8() {
        return size() == 0 ? "" : toString(Utf8Helper.UTF_8);
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final java.util.Iterator<Byte> iterator() {
        return new ByteIterator(this);
    }

    /** The cached hash, or 0 while none was computed. */
    public final int peekCachedHashCode() {
        return this.hash;
    }

    @Override
    public final int hashCode() {
        int h = this.hash;
        if (h == 0) {
            int size = size();
            // The seed is the size, so a 3-byte string starts partialHash at h = 3.
            h = partialHash(size, 0, size);
            if (h == 0) {
                // A real hash of 0 is stored as 1, so the cache never looks unset and is not
                // recomputed on every call.
                h = 1;
            }
            this.hash = h;
        }
        return h;
    }

    /** Checks 0 <= start <= end <= size and returns end - start. */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        // OR-ing the four values is negative exactly when any one of them is, so one test covers
        // start < 0, end < start and end > size.
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }
}
