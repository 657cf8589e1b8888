/*
 * Declares a memberless final class implementing ua over c2.b_2.
 */
package c.g.a.c.j.c;

public final class g2 implements ua<c2.b_2> {
}
