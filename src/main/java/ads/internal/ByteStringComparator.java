/*
 * Orders ByteStrings byte by byte as unsigned values; when one is a prefix of the other, the
 * shorter ranks first.
 */
package ads.internal;

import java.util.Comparator;


public final class ByteStringComparator implements Comparator {
    private static String[] strings;

    @Override
    public final int compare(Object a, Object b) {
        ByteString byteString = (ByteString) a;
        ByteString byteString2 = (ByteString) b;
        ByteIterator ByteIterator2 = new ByteIterator(byteString);
        ByteIterator ByteIterator3 = new ByteIterator(byteString2);
        while (ByteIterator2.hasNext() && ByteIterator3.hasNext()) {
            // Masking with 255 makes bytes unsigned, so 0x80 (signed -128) compares as 128, above
            // 0x7F.
            int compare = Integer.compare(ByteIterator2.nextByte() & 255, ByteIterator3.nextByte() & 255);
            if (compare != 0) {
                return compare;
            }
        }
        // Reached only when all shared bytes match; for example {1,2} against {1,2,3} gives -1 by
        // size.
        return Integer.compare(byteString.size(), byteString2.size());
    }
}
