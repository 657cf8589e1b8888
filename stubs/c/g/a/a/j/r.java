package c.g.a.a.j;

import android.content.Context;

/**
 * Stands in for the event-transport runtime that the casting framework hands its analytics events
 * to (an outside library that uploads them). A plain stand-in: it keeps what it is sent, per
 * transport, and uploads nothing.
 */
public final class r {
    private static r instance;

    public static synchronized void f(Context context) {
        if (instance == null) {
            instance = new r();
        }
    }

    public static synchronized r c() {
        if (instance == null) {
            throw new IllegalStateException("not initialized");
        }
        return instance;
    }

    /** A factory of transports to one destination. */
    public c.g.a.a.g_2 g(c.g.a.a.i.a_2 destination) {
        return new c.g.a.a.g_2();
    }
}
