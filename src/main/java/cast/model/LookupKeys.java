/*
 * Final class holding only a private static string array.
 */
package cast.model;

public final class LookupKeys {
    private static String[] constantKeys;
}
