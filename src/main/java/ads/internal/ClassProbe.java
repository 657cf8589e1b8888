/*
 * Tries once, during class initialization, to load two classes whose names are decoded from stored
 * keys. The first class object, or null, is kept in primaryClass; for the second, only whether it
 * loaded is kept. isPrimaryOnly reports the case where the first class is available and the second
 * is not. getPrimaryClass hands back the first class or null.
 */
package ads.internal;

import app.strings.StringDecoder;

public final class ClassProbe {
    private static String[] keys;
    public static final Class<?> primaryClass;
    public static final boolean secondaryPresent;

    static {
        String[] array = {StringDecoder.decode(new String[]{"ScKit-c0318d3d22f1019c1d9e09044c84704954539b81fc2c4faf60e6281303e95bc2", "ScKit-c03cbdd741c2217b26c937ef6219aca45f83660b50c1a131756ff1442cd23829"}[0]), StringDecoder.decode(new String[]{"ScKit-c0318d3d22f1019c1d9e09044c84704954539b81fc2c4faf60e6281303e95bc2", "ScKit-c03cbdd741c2217b26c937ef6219aca45f83660b50c1a131756ff1442cd23829"}[1])};
        ClassProbe.keys = array;
        String primaryName = array[0].toString();
        Class secondary = null;
        Class primary = null;
        // a class that cannot be loaded leaves its reference null
        try {
            primary = Class.forName(primaryName);
        } catch (Throwable th) {
        }
        primaryClass = primary;
        String secondaryName = ClassProbe.keys[1].toString();
        try {
            secondary = Class.forName(secondaryName);
        } catch (Throwable th2) {
        }
        secondaryPresent = secondary != null;
    }

    public static boolean isPrimaryOnly() {
        return ClassProbe.primaryClass != null && !ClassProbe.secondaryPresent;
    }

    public static Class<?> getPrimaryClass() {
        return primaryClass;
    }
}
