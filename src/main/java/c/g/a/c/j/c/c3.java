/*
 * Reordering the constants changes what zzgj returns: it now gives 0 for zzanx, 1 for zzaof and 2
 * for zzaog.
 */
package c.g.a.c.j.c;

/**
 * The kinds of cast analytics record that k9 names. Their wire numbers are not known here: each
 * value's number (zzgj) is its position.
 */
public enum c3 {
    zzanx,
    zzaof,
    zzaog;

    public final int zzgj() {
        return ordinal();
    }
}
