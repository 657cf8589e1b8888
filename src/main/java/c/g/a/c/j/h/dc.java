/*
 * Two boolean readers, k() and zza(), that implementations answer.
 */
package c.g.a.c.j.h;

/** Two switches (ec). */
public interface dc {
    boolean k();

    boolean zza();
}
