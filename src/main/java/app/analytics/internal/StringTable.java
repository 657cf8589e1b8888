/*
 * Declares only a private static String array and no methods.
 */
package app.analytics.internal;

public final class StringTable {

    private static String[] strings;
}
