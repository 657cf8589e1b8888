/*
 * Single-method interface whose implementations produce a byte array from a slice of another
 * array.
 */
package ads.internal;

/** Copies length bytes of an array from offset. */
public interface ByteArrayCopier {
    byte[] copyFrom(byte[] bytes, int offset, int length);
}
