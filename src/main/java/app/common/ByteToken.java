package app.common;

import java.util.Arrays;

/**
 * Byte token hashed over its first 25 bytes and compared over all of them.
 */
public final class ByteToken extends AbstractByteToken {
    public final byte[] bytes;
    private static String[] tokenKeys;


    public ByteToken(byte[] bytes) {
        // copyOfRange zero-pads arrays shorter than 25 bytes. The whole array, not just this
        // prefix, is stored and compared.
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    public final byte[] getTokenBytes() {
        return bytes;
    }
}
