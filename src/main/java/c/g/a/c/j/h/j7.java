/*
 * Generic class typed by K and V that declares only a static strings array.
 */
package c.g.a.c.j.h;

public final class j7<K, V> {
    private static String[] strings;
}
