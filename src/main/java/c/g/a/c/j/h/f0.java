/*
 * Declares a final class whose only member is a private static string array.
 */
package c.g.a.c.j.h;

public final class f0 {
    private static String[] decodedStrings;
}
