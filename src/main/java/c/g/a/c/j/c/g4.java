/*
 * Declares a memberless final class implementing ua over h4.
 */
package c.g.a.c.j.c;

public final class g4 implements ua<h4> {
}
