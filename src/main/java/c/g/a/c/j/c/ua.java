package c.g.a.c.j.c;

/** Maps the numbers of enum T's values to the values; its callers name the type alone. */
public interface ua<T> {
}
