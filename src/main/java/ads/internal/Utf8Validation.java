/*
 * Packs the unfinished tail of a UTF-8 sequence into one int, or gives -1 when the bytes already
 * seen cannot start a valid sequence.
 */
package ads.internal;

/**
 * The state that Utf8Codec.validatePartial returns for a sequence cut off at the end of a range:
 * the lead byte and the trailing bytes that are there, packed so that a later call can go on.
 */
public final class Utf8Validation {
    private Utf8Validation() {
    }

    public static int incompleteStateFor(byte[] bytes, int index, int limit) {
        int byte1 = bytes[index - 1];
        // limit - index counts the bytes after the lead at index - 1; anything above two throws
        // AssertionError.
        switch (limit - index) {
            case 0:
                return incompleteStateFor(byte1);
            case 1:
                return incompleteStateFor(byte1, bytes[index]);
            case 2:
                return incompleteStateFor(byte1, bytes[index], bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }

    public static int incompleteStateFor(int byte1) {
        return byte1 > -12 ? -1 : byte1;
    }

    public static int incompleteStateFor(int byte1, int byte2) {
        // Example: (-16, -112) packs to 28656, while (-16, 5) gives -1 because a trailing byte
        // above -65 is rejected.
        return (byte1 > -12 || byte2 > -65) ? -1 : byte1 ^ (byte2 << 8);
    }

    public static int incompleteStateFor(int byte1, int byte2, int byte3) {
        return (byte1 > -12 || byte2 > -65 || byte3 > -65) ? -1 : byte1 ^ (byte2 << 8) ^ (byte3 << 16);
    }
}
