package c.g.a.a.i;

/** Stand-in (see c.g.a.a.j.r): the destination that the framework's events go to. */
public final class a_2 {
    public static final a_2 e = new a_2();
}
