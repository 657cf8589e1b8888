/*
 * Pairs a default message instance with an info string and an object array, and decodes an integer
 * of flags from the start of that string. getSyntax reads bit 0 of the flags and isMessageSet
 * reads bit 1.
 */
package ads.internal;

public final class RawMessageInfo implements MessageInfo {
    private static String[] strings;
    public final String info;
    public final Object[] objects;
    public final MessageLite schema;
    public final int flags;

    public RawMessageInfo(MessageLite defaultInstance, String info2, Object[] objects2) {
        this.schema = defaultInstance;
        this.info = info2;
        this.objects = objects2;
        // the flags are packed 13 bits per char, ended by a char below 0xD800
        char value = info2.charAt(0);
        // A first char below 0xD800 is the whole value; for example, 0x0003 gives flags 3, so
        // syntax 1 and a message set.
        if (value < '\ud800') {
            this.flags = value;
            return;
        }
        int result = value & 0x1fff;
        int shift = 13;
        int index = 1;
        char next;
        while (true) {
            // An empty string, or one with no char below 0xD800, throws
            // StringIndexOutOfBoundsException here or at the first charAt.
            next = info2.charAt(index++);
            if (next < '\ud800') {
                break;
            }
            // Each continuation char adds its low 13 bits at the next 13-bit position.
            result |= (next & 0x1fff) << shift;
            shift += 13;
        }
        // The final char adds its full value above the earlier bits; for example, 0xE005 followed
        // by 0x0002 gives 5 | 2 << 13 = 16389.
        this.flags = result | next << shift;
    }

    @Override
    public final MessageLite getSchema() {
        return this.schema;
    }

    public final String getInfo() {
        return this.info;
    }

    @Override
    public final int getSyntax() {
        // Bit 0 set gives 1; bit 0 clear gives 2.
        return (this.flags & 1) == 1 ? 1 : 2;
    }

    @Override
    public final boolean isMessageSet() {
        return (this.flags & 2) == 2;
    }

    public final Object[] getObjects() {
        return this.objects;
    }
}
