/*
 * Implements ua for c2.e_2 and declares only a private static strings field.
 */
package c.g.a.c.j.c;

public final class l2 implements ua<c2.e_2> {
    private static String[] strings;
}
