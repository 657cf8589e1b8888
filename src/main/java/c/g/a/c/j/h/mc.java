/*
 * A single boolean reader, zza(), that implementing classes answer.
 */
package c.g.a.c.j.h;

/** One boolean flag (nc). */
public interface mc {
    boolean zza();
}
