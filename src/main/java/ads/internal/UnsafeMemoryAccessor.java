/*
 * Implements MemoryAccessor's byte, boolean, float and double reads and writes at object offsets
 * by direct calls on the held Unsafe. Both availability checks first defer to the superclass, then
 * look up methods by decoded name through reflection, so a runtime whose Unsafe lacks one of them
 * reports false instead of failing later. The thirteen names are decoded once when the class
 * loads.
 */
package ads.internal;

import java.lang.reflect.Array;

import sun.misc.Unsafe;

import app.strings.StringDecoder;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    private static String[] decodedNames;

    // The names are kept encoded and decoded once when the class loads.
    static {
        String[] encoded = {
            "ScKit-e47f98a9d0075c5619c465a7643d5798",
            "ScKit-edd24d09d821c97f571babc6b7423314",
            "ScKit-9994e484a09d6c4dc98f37e52d8af38c",
            "ScKit-aef854eea62259c99788fd7d1fe90042",
            "ScKit-17470b99cb4f1d188897bab15d6c6cd7",
            "ScKit-e006af7b677a700075400b10c8674117",
            "ScKit-11d826eb4e7edb196f6e1453b35e8ebc",
            "ScKit-9fdf697e0c798a8e941e1fcfb58966dc",
            "ScKit-8fb48131c150285ff88a885fc5cf114f",
            "ScKit-98c365af2675208797197a752e8c5574",
            "ScKit-7c25d2791a5547ba901c8b8e434cab88",
            "ScKit-9d8cb1f4d9d2ded6a9760f56f67e6a0f",
            "ScKit-033fa75e36e983553c224e4cf91d0175"
        };
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = StringDecoder.decode(encoded[i]);
        }
        decodedNames = decoded;
    }

    /**
     * The superclass stores this instance as unsafe, and every accessor below uses it.
     */
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final byte getByte(Object target, long offset) { return unsafe.getByte(target, offset); }
    @Override
    public final void putByte(Object target, long offset, byte value) { unsafe.putByte(target, offset, value); }
    @Override
    public final boolean getBoolean(Object target, long offset) { return unsafe.getBoolean(target, offset); }
    @Override
    public final void putBoolean(Object target, long offset, boolean value) { unsafe.putBoolean(target, offset, value); }
    @Override
    public final float getFloat(Object target, long offset) { return unsafe.getFloat(target, offset); }
    @Override
    public final void putFloat(Object target, long offset, float value) { unsafe.putFloat(target, offset, value); }
    @Override
    public final double getDouble(Object target, long offset) { return unsafe.getDouble(target, offset); }
    @Override
    public final void putDouble(Object target, long offset, double value) { unsafe.putDouble(target, offset, value); }

    // Verifies through reflection that the needed Unsafe methods exist.
    @Override
    public final boolean isUnsafeAvailable() {
        // If the superclass already rejects Unsafe, no reflection is attempted.
        if (!super.isUnsafeAvailable()) {
            return false;
        }
        
        try {
            Class<?> unsafeClass = unsafe.getClass();
            // Indices 0 to 7 form four pairs, each a getter taking (Object, long) and a setter
            // that adds the value, matching the accessors above.
            unsafeClass.getMethod(Array.get(decodedNames, 0).toString(), Object.class, long.class);
            unsafeClass.getMethod(Array.get(decodedNames, 1).toString(), Object.class, long.class, byte.class);

            unsafeClass.getMethod(Array.get(decodedNames, 2).toString(), Object.class, long.class);
            unsafeClass.getMethod(Array.get(decodedNames, 3).toString(), Object.class, long.class, boolean.class);

            unsafeClass.getMethod(Array.get(decodedNames, 4).toString(), Object.class, long.class);
            unsafeClass.getMethod(Array.get(decodedNames, 5).toString(), Object.class, long.class, float.class);

            unsafeClass.getMethod(Array.get(decodedNames, 6).toString(), Object.class, long.class);
            unsafeClass.getMethod(Array.get(decodedNames, 7).toString(), Object.class, long.class, double.class);
            
            return true;
        } catch (Throwable t) {
            UnsafeBytes.logFailure(t);
            return false;
        }
    }

    // Verifies through reflection that the needed Unsafe methods exist.
    @Override
    public final boolean isMemoryAvailable() {
        // Index 8 names one method that is looked up with two signatures below.
        String methodName = Array.get(decodedNames, 8).toString();
        if (!super.isMemoryAvailable()) {
            return false;
        }

        try {
            Class<?> unsafeClass = unsafe.getClass();
            // These lookups take a bare long address with no target object, reusing the names at
            // indices 0 and 1 in that form.
            unsafeClass.getMethod(Array.get(decodedNames, 0).toString(), long.class);
            unsafeClass.getMethod(Array.get(decodedNames, 1).toString(), long.class, byte.class);
            
            // Indices 9 to 12 add two more address getter and setter pairs, whose setters take an
            // int and a long.
            unsafeClass.getMethod(Array.get(decodedNames, 9).toString(), long.class);
            unsafeClass.getMethod(Array.get(decodedNames, 10).toString(), long.class, int.class);
            
            unsafeClass.getMethod(Array.get(decodedNames, 11).toString(), long.class);
            unsafeClass.getMethod(Array.get(decodedNames, 12).toString(), long.class, long.class);
            
            // The index 8 method must exist both with three longs and with two object-and-offset
            // pairs followed by a long.
            unsafeClass.getMethod(methodName, long.class, long.class, long.class);
            unsafeClass.getMethod(methodName, Object.class, long.class, Object.class, long.class, long.class);
            
            return true;
        } catch (Throwable t) {
            // Same rule as isUnsafeAvailable: any failure is logged and reported as false.
            UnsafeBytes.logFailure(t);
            return false;
        }
    }
}
