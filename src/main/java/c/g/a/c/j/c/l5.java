/*
 * Exposes a shared instance a typed as ta; declares no methods.
 */
package c.g.a.c.j.c;

public final class l5 implements ta {
    private static String[] strings;
    public static final ta a = new l5();
}
