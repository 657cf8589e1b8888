/*
 * Wraps a sun.misc.Unsafe. The final methods pass field offsets, array layout queries and int,
 * long and Object reads and writes straight to the held Unsafe, while subclasses supply byte,
 * boolean, float and double access. Two reflective checks, isUnsafeAvailable and
 * isMemoryAvailable, test the Unsafe instance for methods named in the strings table, and each
 * returns false when unsafe is null.
 */
package ads.internal;

import java.lang.reflect.Array;
import java.lang.reflect.Field;

import sun.misc.Unsafe;

import app.strings.StringDecoder;

public abstract class MemoryAccessor {
    /**
     * May be null; both availability checks test for that, but the forwarding methods assume it is
     * non-null and throw NullPointerException otherwise.
     */
    public final Unsafe unsafe;
    private static String[] strings;

    /**
     * The offset is valid only with the get and put methods below, on instances of the field's
     * declaring class.
     */
    public final long objectFieldOffset(Field field) {
        return this.unsafe.objectFieldOffset(field);
    }

    /**
     * With arrayIndexScale, element i sits at arrayBaseOffset + i * arrayIndexScale; for example,
     * base 16 and scale 4 put element 3 at offset 28.
     */
    public final int arrayBaseOffset(Class<?> cls) {
        return this.unsafe.arrayBaseOffset(cls);
    }

    public final int arrayIndexScale(Class<?> cls) {
        return this.unsafe.arrayIndexScale(cls);
    }

    /**
     * No bounds or type checks are made here, so obj and the offset must come from a matching
     * objectFieldOffset or array offset calculation.
     */
    public final int getInt(Object obj, long j) {
        return this.unsafe.getInt(obj, j);
    }

    public final void putInt(Object obj, long j, int i) {
        this.unsafe.putInt(obj, j, i);
    }

    public final long getLong(Object obj, long j) {
        return this.unsafe.getLong(obj, j);
    }

    public final void putLong(Object obj, long j, long j2) {
        this.unsafe.putLong(obj, j, j2);
    }

    public final Object getObject(Object obj, long j) {
        return this.unsafe.getObject(obj, j);
    }

    public final void putObject(Object obj, long j, Object obj2) {
        this.unsafe.putObject(obj, j, obj2);
    }

    public MemoryAccessor(Unsafe unsafe2) {
        this.unsafe = unsafe2;
    }

    /**
     * Looks up nine methods by name and parameter types. Any Throwable is passed to
     * UnsafeBytes.onReflectionFailure and the result is false.
     */
    public boolean isUnsafeAvailable() {
        Unsafe unsafe2 = this.unsafe;
        if (unsafe2 == null) {
            return false;
        }
        // every required method has to be present on the Unsafe instance
        try {
            Class<?> cls = unsafe2.getClass();
            // The first lookup that fails throws, so later lookups are skipped and the method
            // returns false.
            cls.getMethod(Array.get(strings, 0).toString(), new Class[]{Field.class});
            cls.getMethod(Array.get(strings, 1).toString(), new Class[]{Class.class});
            cls.getMethod(Array.get(strings, 2).toString(), new Class[]{Class.class});
            cls.getMethod(Array.get(strings, 3).toString(), new Class[]{Object.class, Long.TYPE});
            cls.getMethod(Array.get(strings, 4).toString(), new Class[]{Object.class, Long.TYPE, Integer.TYPE});
            cls.getMethod(Array.get(strings, 5).toString(), new Class[]{Object.class, Long.TYPE});
            cls.getMethod(Array.get(strings, 6).toString(), new Class[]{Object.class, Long.TYPE, Long.TYPE});
            cls.getMethod(Array.get(strings, 7).toString(), new Class[]{Object.class, Long.TYPE});
            cls.getMethod(Array.get(strings, 8).toString(), new Class[]{Object.class, Long.TYPE, Object.class});
            // Reached only when all nine lookups succeed.
            return true;
        } catch (Throwable th) {
            // Throwable is caught, not only NoSuchMethodException, so a SecurityException or a
            // linkage error also gives false after it is passed to logFailure.
            UnsafeBytes.logFailure(th);
            return false;
        }
    }

    /**
     * A narrower check that needs only entries 0 and 5 plus a field from UnsafeBytes.findField. A
     * null field gives false without reporting a failure.
     */
    public boolean isMemoryAvailable() {
        Unsafe unsafe2 = this.unsafe;
        if (unsafe2 == null) {
            return false;
        }
        try {
            Class<?> cls = unsafe2.getClass();
            // Only entries 0 and 5 are looked up here, so an Unsafe that passes this check may
            // still fail isUnsafeAvailable.
            cls.getMethod(Array.get(strings, 0).toString(), new Class[]{Field.class});
            cls.getMethod(Array.get(strings, 5).toString(), new Class[]{Object.class, Long.TYPE});
            if (UnsafeBytes.findField() == null) {
                return false;
            }
            return true;
        } catch (Throwable th) {
            UnsafeBytes.logFailure(th);
            return false;
        }
    }

    /**
     * The four primitive types below are left to subclasses, while the int, long and Object forms
     * are fixed in this class.
     */
    public abstract byte getByte(Object obj, long j);

    public abstract void putByte(Object obj, long j, byte b);

    public abstract boolean getBoolean(Object obj, long j);

    public abstract void putBoolean(Object obj, long j, boolean z);

    public abstract float getFloat(Object obj, long j);

    public abstract void putFloat(Object obj, long j, float f);

    public abstract double getDouble(Object obj, long j);

    public abstract void putDouble(Object obj, long j, double d);

    static {
        // Filled during class initialisation, before any instance method can run, so both checks
        // can index all nine entries.
        strings = new String[]{StringDecoder.decode("ScKit-723fd047c9f6d3091ddfeed5ffc0abf99e576d89ca477ac3f7750cca90e54bf3"), StringDecoder.decode("ScKit-b6fb841fbb53e4b25a882587710c3f96"), StringDecoder.decode("ScKit-a0de3bc0e69d72f8c054cc0fe341ba00"), StringDecoder.decode("ScKit-98c365af2675208797197a752e8c5574"), StringDecoder.decode("ScKit-7c25d2791a5547ba901c8b8e434cab88"), StringDecoder.decode("ScKit-9d8cb1f4d9d2ded6a9760f56f67e6a0f"), StringDecoder.decode("ScKit-033fa75e36e983553c224e4cf91d0175"), StringDecoder.decode("ScKit-8a70af6705b719b8c30b591cc80a9c1b"), StringDecoder.decode("ScKit-b76d4894cb2bcc781a57d6abf25cace9")};
    }
}
