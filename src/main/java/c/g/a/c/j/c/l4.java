/*
 * Implements ua for i4 and declares only a private static strings field.
 */
package c.g.a.c.j.c;

public final class l4 implements ua<i4> {
    private static String[] strings;
}
