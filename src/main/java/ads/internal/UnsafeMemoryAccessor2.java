/*
 * Reads and writes primitives at raw offsets within an object through Unsafe-based helpers. Byte
 * and boolean access chooses the UnsafeBytes primary or alternate routine according to
 * UnsafeBytes.primaryOrder. Float and double go through the int and long accessors as raw bits.
 */
package ads.internal;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends MemoryAccessor {

    private static String[] keys;

    public UnsafeMemoryAccessor2(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public byte getByte(Object target, long offset) {
        // primaryOrder is read on every call, so each access follows its current value.
        if (UnsafeBytes.primaryOrder) {
            return UnsafeBytes.getBytePrimary(target, offset);
        } else {
            return UnsafeBytes.getByteAlternate(target, offset);
        }
    }

    @Override
    public void putByte(Object target, long offset, byte value) {
        if (UnsafeBytes.primaryOrder) {
            UnsafeBytes.putBytePrimary(target, offset, value);
        } else {
            UnsafeBytes.putByteAlternate(target, offset, value);
        }
    }

    @Override
    public boolean getBoolean(Object target, long offset) {
        if (UnsafeBytes.primaryOrder) {
            return UnsafeBytes.getBooleanPrimary(target, offset);
        } else {
            return UnsafeBytes.getBooleanAlternate(target, offset);
        }
    }

    @Override
    public void putBoolean(Object target, long offset, boolean value) {
        if (UnsafeBytes.primaryOrder) {
            UnsafeBytes.putBooleanPrimary(target, offset, value);
        } else {
            UnsafeBytes.putBooleanAlternate(target, offset, value);
        }
    }

    @Override
    public float getFloat(Object target, long offset) {
        return Float.intBitsToFloat(getInt(target, offset));
    }

    @Override
    public void putFloat(Object target, long offset, float value) {
        // Float.floatToIntBits collapses every NaN to one canonical NaN, so NaN payloads are not
        // preserved on write.
        putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public double getDouble(Object target, long offset) {
        return Double.longBitsToDouble(getLong(target, offset));
    }

    @Override
    public void putDouble(Object target, long offset, double value) {
        // Likewise, Double.doubleToLongBits stores any NaN as the canonical NaN bit pattern.
        putLong(target, offset, (Double.doubleToLongBits(value)));
    }
}
