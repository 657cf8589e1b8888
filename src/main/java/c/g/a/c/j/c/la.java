/*
 * A plain mutable holder with no behavior. Callers read and write its public fields directly.
 */
package c.g.a.c.j.c;

/**
 * A cast session's analytics state, that k9 builds its records from: c the device value, d a tag,
 * e the session's id, f the number of the next record (k9 counts it up), g a hex timestamp.
 */
public final class la {
    public String c;
    public String d;
    public long e;
    public int f;
    public String g;
}
