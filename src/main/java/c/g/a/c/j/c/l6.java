/*
 * Implements ua for i6 and declares only a private static strings field.
 */
package c.g.a.c.j.c;

public final class l6 implements ua<i6> {
    private static String[] strings;
}
