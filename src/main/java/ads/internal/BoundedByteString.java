/*
 * A window onto a shared array: indexes are relative to offset, and reads go to bytes[offset +
 * index].
 */
package ads.internal;

/**
 * A ByteArray that shows only length bytes of its array, from offset on.
 */
public final class BoundedByteString extends ByteArray {
    public final int offset;
    public final int length;

    public BoundedByteString(byte[] bytes, int offset, int length) {
        super(bytes);
        // Rejects windows outside the array; offset 4 and length 3 on a 6-byte array fails, since
        // the end 7 exceeds 6.
        ByteString.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        // The check is against length, not the array, so index 3 of a 3-byte window throws even if
        // the array holds more; internalByteAt skips this check.
        ByteString.checkRange(index, index + 1, this.length);
        return this.bytes[this.offset + index];
    }

    @Override
    public final byte internalByteAt(int index) {
        return this.bytes[this.offset + index];
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int getOffsetIntoBytes() {
        return this.offset;
    }
}
