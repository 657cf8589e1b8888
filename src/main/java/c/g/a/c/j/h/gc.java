/*
 * Three boolean readers, zza(), k() and l(), for implementations to answer.
 */
package c.g.a.c.j.h;

/** Whether the flags are compiled in, and two switches (hc). */
public interface gc {
    boolean zza();

    boolean k();

    boolean l();
}
