/*
 * Holds two consecutive integer resource ids as compile-time constants.
 */
package app.res.ids;

/**
 * Resource IDs.
 */
public final class ViewIds {

    private static String[] strings;

    public static final int firstResourceId = 2131166007;
    public static final int secondResourceId = 2131166008;
}
