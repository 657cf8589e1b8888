/*
 * Declares a memberless final class implementing ua over i3.
 */
package c.g.a.c.j.c;

public final class h3 implements ua<i3> {
}
