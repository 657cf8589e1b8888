package c.g.a.a;

import java.util.ArrayList;
import java.util.List;

/** Stand-in (see c.g.a.a.j.r): a named transport that keeps each event it is sent, encoded. */
public final class f_2<T> {
    public final String name;
    public final List<byte[]> sent = new ArrayList<>();
    private final e_2<T, byte[]> transformer;

    f_2(String name, e_2<T, byte[]> transformer) {
        this.name = name;
        this.transformer = transformer;
    }

    public synchronized void a(T event) {
        sent.add(transformer.a(event));
    }
}
