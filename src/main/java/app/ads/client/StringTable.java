/*
 * Declares a single private static string array field and no methods.
 */
package app.ads.client;

public final class StringTable {
    private static String[] strings;
}
