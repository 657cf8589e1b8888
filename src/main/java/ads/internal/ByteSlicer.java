/*
 * Copies length bytes starting at offset into a new array; the constructor ignores its iterator
 * argument.
 */
package ads.internal;

import java.util.Arrays;

public final class ByteSlicer implements ByteArrayCopier {
    private static String[] strings;

    public ByteSlicer(ByteIterator byteIterator) {
    }

    @Override
    public final byte[] copyFrom(byte[] bytes, int offset, int length) {
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }
}
