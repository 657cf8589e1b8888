/*
 * Declares a memberless final class implementing ua over i5.
 */
package c.g.a.c.j.c;

public final class h5 implements ua<i5> {
}
