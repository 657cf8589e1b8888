/*
 * Serves only as a namespace for two empty nested enums; the private constructor keeps it from
 * being instantiated.
 */
package c.g.a.c.j.c;

/** Holds two enums of the cast analytics messages. */
public final class c2 {
    private c2() {
    }

    /** An enum of the cast analytics messages; the code names none of its values. */
    public enum b_2 {
    }

    /** An enum of the cast analytics messages; the code names none of its values. */
    public enum e_2 {
    }
}
