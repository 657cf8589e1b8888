/*
 * Picks two FieldAccessor2 objects once, at class load. DEFAULT is always a new FieldAccessor.
 * LOADED is created by reflection from the class named in strings[0] through its no-argument
 * constructor, and stays null if that fails. getLoaded throws IllegalStateException with
 * strings[1] as its message when LOADED is null.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class ImplementationHolder {
    private static String[] strings;
    public static final FieldAccessor2<?> DEFAULT;
    public static final FieldAccessor2<?> LOADED;

    public static FieldAccessor2<?> getDefault() {
        return DEFAULT;
    }

    public static FieldAccessor2<?> getLoaded() {
        FieldAccessor2<?> fieldAccessor2 = LOADED;
        if (fieldAccessor2 != null) {
            return fieldAccessor2;
        }
        throw new IllegalStateException(Array.get(strings, 1).toString());
    }

    static {
        strings = new String[]{StringDecoder.decode("ScKit-0da8f7403fb73540e68cf3b416e7f01f45542dd09d74c55f12bc9dec183c5ea2e149ec4a059cf36a2e990ed3548fa507"), StringDecoder.decode("ScKit-ef7f9e00849c3cc6ff5c36ddef8af08b466d63cae0b57e49c3de462ad0eb72d490fbc65ea3df0592bb1281d1f7b00973")};
        DEFAULT = new FieldAccessor();
        FieldAccessor2<?> loaded = null;
        try {
            // A missing class, a missing no-argument constructor or a failing constructor all
            // leave LOADED null, and class initialisation still succeeds.
            loaded = (FieldAccessor2) Class.forName(Array.get(strings, 0).toString()).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            // the loaded implementation is optional
        }
        LOADED = loaded;
    }
}
