/*
 * Exposes a byte sequence for reads by position, along with its length.
 */
package c.g.a.c.j.c;

/** A sequence of bytes, read by index. */
public interface fd {
    byte a(int index);

    int size();
}
