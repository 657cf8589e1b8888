/*
 * The array-backed ByteString. The array is held as given, and every read starts at
 * getOffsetIntoBytes(), which is 0 here and overridden by BoundedByteString for windows. substring
 * shares the array instead of copying it. equals compares byte ranges directly and uses cached
 * hashes as a shortcut. writeTo, toString, isValidUtf8 and partialHash pass the array, start
 * offset and size on to OutputWriter and Utf8Helper.
 */
package ads.internal;

import java.lang.reflect.Array;
import java.nio.charset.Charset;

import app.strings.StringDecoder;

/**
 * ByteString backed by a byte array; these methods read bytes from getOffsetIntoBytes() on.
 */
public class ByteArray extends ByteString {
    /**
     * Three message fragments, filled by the static block below and used only in the exception
     * texts built in equals.
     */
    private static String[] strings;
    /**
     * Shared with every BoundedByteString made by substring, so a write to this array would show
     * through every view of it.
     */
    public final byte[] bytes;

    static {
        String[] encoded = {"ScKit-c693a322aa72a931e04a591523022a08cef87fb4985a456760c5792c1aa01513",
                "ScKit-7cf0ed0635c7c2c147cf67a4ef0ea01f",
                "ScKit-b43c2053ac0855cd80c4ccfa1dcdb3774af6afc70ddca76afc1200bd7e3ceb17"};
        String[] decoded = new String[3];
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        strings = decoded;
    }

    public ByteArray(byte[] bytes) {
        // Throws NullPointerException on a null array; the array is kept as given, not copied.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        // No range check beyond the array's own, so an out-of-range index throws
        // ArrayIndexOutOfBoundsException.
        return this.bytes[index];
    }

    @Override
    public byte internalByteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    @Override
    public final ByteString substring(int beginIndex, int endIndex) {
        // checkRange validates against size(), not the array length, and returns end minus begin;
        // substring(2, 5) yields length 3.
        int length = ByteString.checkRange(beginIndex, endIndex, size());
        // An empty result is the shared ByteString.EMPTY rather than a new BoundedByteString.
        if (length == 0) {
            return ByteString.EMPTY;
        }
        // The new view starts at this view's offset plus beginIndex, so substring(1, 3) of a view
        // at offset 4 reads array bytes 5 and 6.
        return new BoundedByteString(this.bytes, getOffsetIntoBytes() + beginIndex, length);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ByteString)) {
            return false;
        }
        if (size() != ((ByteString) other).size()) {
            return false;
        }
        // Two sizes of zero are equal without reading any bytes.
        if (size() == 0) {
            return true;
        }
        // Other ByteString kinds decide equality through their own equals.
        if (!(other instanceof ByteArray)) {
            return other.equals(this);
        }
        ByteArray otherString = (ByteArray) other;
        // Peeks at the caches rather than calling hashCode, so no hash is computed just for a
        // comparison.
        int hash = peekCachedHashCode();
        int otherHash = otherString.peekCachedHashCode();
        // A hash of 0 counts as unknown; only two nonzero, different hashes prove inequality
        // without a byte scan.
        if (!(hash == 0 || otherHash == 0 || hash == otherHash)) {
            return false;
        }
        int size = size();
        if (size > otherString.size()) {
            int currentSize = size();
            StringBuilder stringBuilder = new StringBuilder(40);
            stringBuilder.append(Array.get(strings, 2).toString());
            stringBuilder.append(size);
            stringBuilder.append(currentSize);
            throw new IllegalArgumentException(stringBuilder.toString());
        } else if (size > otherString.size()) {
            int otherSize = otherString.size();
            StringBuilder stringBuilder2 = new StringBuilder(59);
            stringBuilder2.append(Array.get(strings, 0).toString());
            stringBuilder2.append(0);
            stringBuilder2.append(Array.get(strings, 1).toString());
            stringBuilder2.append(size);
            stringBuilder2.append(Array.get(strings, 1).toString());
            stringBuilder2.append(otherSize);
            throw new IllegalArgumentException(stringBuilder2.toString());
        } else {
            byte[] bytes = this.bytes;
            byte[] otherBytes = otherString.bytes;
            // Each side starts at its own offset, so a window and a full array holding the same
            // bytes compare equal.
            int otherIndex = otherString.getOffsetIntoBytes();
            int index = getOffsetIntoBytes();
            // Sizes already match, so both arrays are read over the same count.
            while (index < getOffsetIntoBytes() + size) {
                if (bytes[index] != otherBytes[otherIndex]) {
                    return false;
                }
                index++;
                otherIndex++;
            }
            return true;
        }
    }

    @Override
    public final void writeTo(OutputWriter output) {
        // writeLazy is handed the backing array itself, together with the visible offset and size.
        output.writeLazy(this.bytes, getOffsetIntoBytes(), size());
    }

    @Override
    public final String toString(Charset charset) {
        // Decodes all size() bytes with the given charset.
        return new String(this.bytes, getOffsetIntoBytes(), size(), charset);
    }

    @Override
    public final boolean isValidUtf8() {
        // Validity is decided by Utf8Helper over exactly the visible range.
        return Utf8Helper.isValidUtf8(this.bytes, getOffsetIntoBytes(), size());
    }

    @Override
    public final int partialHash(int h, int offset, int length) {
        // The offset argument is relative to this view and is shifted by the view's start before
        // Utf8Helper hashes length bytes, continuing from h.
        return Utf8Helper.partialHash(h, this.bytes, getOffsetIntoBytes() + offset, length);
    }

    /**
     * 0 means the view starts at the array's first byte; subclasses that window the array return
     * their own start.
     */
    public int getOffsetIntoBytes() {
        return 0;
    }
}
