package c.g.a.c.j.c;

/** Tells the numbers that an enum knows; its callers name the type alone. */
public interface ta {
}
