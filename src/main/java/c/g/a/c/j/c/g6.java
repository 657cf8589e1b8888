/*
 * Declares a memberless final class implementing ua over h6.
 */
package c.g.a.c.j.c;

public final class g6 implements ua<h6> {
}
