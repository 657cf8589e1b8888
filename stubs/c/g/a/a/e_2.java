package c.g.a.a;

/** Stand-in (see c.g.a.a.j.r): encodes an event for its transport. */
public interface e_2<T, U> {
    U a(T event);
}
