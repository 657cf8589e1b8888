/*
 * Holds one fixed integer resource id as a compile-time constant.
 */
package app.res.ids;

/**
 * Resource IDs.
 */
public final class ThemeIds {

    private static String[] strings;

    public static final int resourceId = 2131100263;
}
