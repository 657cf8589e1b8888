/*
 * Declares only a private static String array named strings.
 */
package ads.internal;

public final class StringTable {
    private static String[] strings;
}
