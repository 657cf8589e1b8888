package c.g.a.c.j.c;

/** An enum of the cast analytics messages; the code names none of its values. */
public enum i4 {
}
