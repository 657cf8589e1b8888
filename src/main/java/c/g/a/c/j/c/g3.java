/*
 * Declares a memberless final class implementing ua over d3.
 */
package c.g.a.c.j.c;

public final class g3 implements ua<d3> {
}
