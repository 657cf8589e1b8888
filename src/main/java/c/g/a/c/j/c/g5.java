/*
 * Declares a memberless final class implementing ua over d5.
 */
package c.g.a.c.j.c;

public final class g5 implements ua<d5> {
}
