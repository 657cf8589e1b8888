/*
 * Declares the empty final class f1, which holds only a private static string array.
 */
package c.g.a.c.d;

public final class f1 {
    private static String[] stringTable;
}
