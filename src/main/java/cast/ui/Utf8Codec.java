package cast.ui;

/**
 * Shared contract for UTF-8 validation and encoding on byte arrays.
 */
public abstract class Utf8Codec {
    /**
     * Returns 0 if the bytes are well-formed UTF-8, -1 if they are malformed, and otherwise a state
     * describing an incomplete trailing sequence.
     *
     * @param state      The previous decoding state (for multi-byte sequences).
     * @param bytes      The array containing a portion of UTF-8 encoded bytes.
     * @param index      The offset in {@code bytes} to start reading input bytes.
     * @param limit      The offset in {@code bytes} where to stop reading input bytes.
     */
    public abstract int validatePartial(int state, byte[] bytes, int index, int limit);

    /**
     * Encodes the given characters to the target array as UTF-8 bytes.
     *
     * @param in     the source characters.
     * @param out    the target array.
     * @param offset the first index of the target array.
     * @param length the number of bytes available in the target array.
     */
    public abstract int encodeUtf8(CharSequence in, byte[] out, int offset, int length);

    /**
     * Checks whether the entire byte sequence {@code bytes[index..limit]} is well-formed UTF-8.
     */
    public final boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // Only a result of 0 counts as valid. An incomplete trailing sequence makes the whole
        // range invalid, just as a malformed one does.
        return validatePartial(0, bytes, index, limit) == 0;
    }
}
