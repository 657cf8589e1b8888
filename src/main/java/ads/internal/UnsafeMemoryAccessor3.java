/*
 * Reads and writes primitive values at raw offsets within an object. Byte and boolean access
 * chooses the primary or alternate UnsafeBytes routine on each call, based on the static
 * primaryOrder switch. Float and double values are carried as their int and long bit patterns
 * through the inherited getInt/putInt and getLong/putLong.
 */
package ads.internal;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor3 extends MemoryAccessor {
  private static String[] strings;

  public UnsafeMemoryAccessor3(Unsafe unsafe) {
    super(unsafe);
  }

  @Override
  public byte getByte(Object target, long offset) {
    // The switch is read on every call, so a change to primaryOrder takes effect at the next
    // access.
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
    // The bits are reinterpreted, not converted: a stored int 0x3F800000 reads back as 1.0f.
    return Float.intBitsToFloat(getInt(target, offset));
  }

  @Override
  public void putFloat(Object target, long offset, float value) {
    putInt(target, offset, Float.floatToIntBits(value));
  }

  @Override
  public double getDouble(Object target, long offset) {
    return Double.longBitsToDouble(getLong(target, offset));
  }

  @Override
  public void putDouble(Object target, long offset, double value) {
    // doubleToLongBits collapses every NaN to one canonical pattern, so a NaN's payload bits are
    // not kept when it is written.
    putLong(target, offset, Double.doubleToLongBits(value));
  }
}
