/*
 * Declares a single boolean reader, zza(), that implementations answer.
 */
package c.g.a.c.j.h;

/** One boolean flag (jd). */
public interface id {
    boolean zza();
}
