/*
 * Implements ta with no members of its own and keeps one shared instance in field a.
 */
package c.g.a.c.j.c;

public final class h2 implements ta {
  public static final ta a = new h2();
}
