package c.g.a.a;

/** Stand-in (see c.g.a.a.j.r): makes named transports of one event type. */
public final class g_2 {
    public <T> f_2<T> a(String name, Class<T> type, e_2<T, byte[]> transformer) {
        return new f_2<>(name, transformer);
    }
}
