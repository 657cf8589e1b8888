/*
 * Adapts a byte reader to Iterator<Byte>. Subclasses implement nextByte, next boxes that byte, and
 * remove always throws UnsupportedOperationException.
 */
package ads.internal;

import java.util.Iterator;

/** Iterates a ByteString's bytes; next() boxes what nextByte() reads. */
public abstract class AppContext implements Iterator<Byte> {
    public abstract byte nextByte();

    @Override
    public final Byte next() {
        return nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
