/*
 * Wraps sun.misc.Unsafe, looked up reflectively once at class load, to read and write raw memory
 * of arrays and objects by offset. Single bytes and booleans go through their enclosing
 * 4-byte-aligned int, and the Primary and Alternate variants differ only in which end of that int
 * a byte's position is counted from; primaryOrder tells which variant matches the host.
 */
package ads.internal;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteOrder;
import java.util.logging.Level;
import java.util.logging.Logger;

import sun.misc.Unsafe;

/**
 * Direct memory access through sun.misc.Unsafe. Bytes and booleans are read and written inside
 * the aligned int that holds them, in the machine's byte order (primaryOrder: big-endian).
 */
public final class UnsafeBytes {
    /**
     * Null when the lookup fails; every accessor below then throws NullPointerException, so
     * callers must check it before use.
     */
    public static final Unsafe UNSAFE = findUnsafe();
    public static final boolean primaryOrder = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    private UnsafeBytes() {
    }

    private static Unsafe findUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (Throwable e) {
            // Any failure, whether a missing field or a refused access, yields null rather than an
            // exception.
            return null;
        }
    }

    public static void logFailure(Throwable t) {
        Logger.getLogger(UnsafeBytes.class.getName()).log(Level.WARNING, "platform method missing", t);
    }

    /** The field that holds a direct buffer's address, or null. */
    public static Field findField() {
        try {
            Field field = Buffer.class.getDeclaredField("address");
            // Answers the field only when it holds a long; it is not made accessible here.
            return field.getType() == long.class ? field : null;
        } catch (Throwable e) {
            return null;
        }
    }

    /** The byte at index of a byte array. */
    public static byte getByte(byte[] target, long index) {
        // No bounds check is made: index must lie inside the array, counted from the array's base
        // offset.
        return UNSAFE.getByte(target, Unsafe.ARRAY_BYTE_BASE_OFFSET + index);
    }

    public static void putByte(byte[] target, long index, byte value) {
        UNSAFE.putByte(target, Unsafe.ARRAY_BYTE_BASE_OFFSET + index, value);
    }

    public static Object getObject(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    public static void putObject(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }

    public static byte getBytePrimary(Object target, long offset) {
        // Big-endian example: offset 5 reads the int at 4 with shift ((~5) & 3) * 8 = 16, so bits
        // 16 to 23 are the byte; the Alternate form shifts by 8 instead.
        return (byte) (UNSAFE.getInt(target, offset & -4L) >>> (int) (((~offset) & 3) << 3));
    }

    public static byte getByteAlternate(Object target, long offset) {
        return (byte) (UNSAFE.getInt(target, offset & -4L) >>> (int) ((offset & 3) << 3));
    }

    public static void putBytePrimary(Object target, long offset, byte value) {
        long aligned = offset & -4L;
        // ((int) offset ^ -1) equals ~offset; the mask clears only the target byte, and value &
        // 255 keeps a negative byte from setting the other 24 bits, so -1 is stored as 255.
        int shift = (((int) offset ^ -1) & 3) << 3;
        int word = UNSAFE.getInt(target, aligned);
        // Not atomic: the whole int is read and rewritten, so bytes sharing this word must not be
        // written concurrently.
        UNSAFE.putInt(target, aligned, (word & ~(255 << shift)) | ((value & 255) << shift));
    }

    public static void putByteAlternate(Object target, long offset, byte value) {
        long aligned = offset & -4L;
        int shift = ((int) offset & 3) << 3;
        int word = UNSAFE.getInt(target, aligned);
        UNSAFE.putInt(target, aligned, (word & ~(255 << shift)) | ((value & 255) << shift));
    }

    public static boolean getBooleanPrimary(Object target, long offset) {
        // Any nonzero byte reads as true; the put forms store exactly 1 or 0.
        return getBytePrimary(target, offset) != 0;
    }

    public static boolean getBooleanAlternate(Object target, long offset) {
        return getByteAlternate(target, offset) != 0;
    }

    public static void putBooleanPrimary(Object target, long offset, boolean value) {
        putBytePrimary(target, offset, (byte) (value ? 1 : 0));
    }

    public static void putBooleanAlternate(Object target, long offset, boolean value) {
        putByteAlternate(target, offset, (byte) (value ? 1 : 0));
    }
}
