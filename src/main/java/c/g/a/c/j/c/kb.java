/*
 * Holds two shared instances, a as an nb and b as an lb, returned by c() and d(); subclasses
 * define a and b, which take an object and an offset.
 */
package c.g.a.c.j.c;

import ads.internal.StringHolder;

public abstract class kb {
    private static String[] strings;
    public static final kb a = new nb(null);
    public static final kb b = new lb(null);

    public kb() {}

    public kb(StringHolder jb) {
        this();
    }

    public static kb c() {
        return a;
    }

    public static kb d() {
        return b;
    }

    public abstract void a(Object target, long offset);

    public abstract <L> void b(Object target, Object source, long offset);
}
