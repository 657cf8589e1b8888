/*
 * Four boolean readers, zza(), l(), b() and k(), that implementations answer.
 */
package c.g.a.c.j.h;

/** Whether the flags are compiled in, and three switches (n9). */
public interface m9 {
    boolean zza();

    boolean l();

    boolean b();

    boolean k();
}
