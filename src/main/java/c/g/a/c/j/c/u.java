/*
 * Makes one random UUID string when the class loads; a() returns that same value on every call.
 */
package c.g.a.c.j.c;

import java.util.UUID;

/** The id that this process's cast analytics records carry (k9's b), made once. */
public final class u {
    private static final String ID = UUID.randomUUID().toString();

    private u() {
    }

    public static String a() {
        return ID;
    }
}
