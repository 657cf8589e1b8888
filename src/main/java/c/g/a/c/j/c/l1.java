/*
 * Declares type parameter E and a private static strings field; no methods.
 */
package c.g.a.c.j.c;

public class l1<E> {
    private static String[] strings;
}
